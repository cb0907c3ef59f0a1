package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * SI4120 reply; the same shape as adc.entity.EcQueryResponse (the class alias is not inherited).
 */
@XStreamAlias("EcQueryResponse")
public class EcQueryResponse extends com.telnonor.iotpro.adc.entity.EcQueryResponse {
}
