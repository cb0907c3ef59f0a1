package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The same shape as adc.entity.Si4133ResponseBodyInfoListTotalinfo.
 */
@XStreamAlias("Totalinfo")
public class Si4133ResponseBodyInfoListTotalinfo extends com.telnonor.iotpro.adc.entity.Si4133ResponseBodyInfoListTotalinfo {
}
