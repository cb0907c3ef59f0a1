package com.telnonor.iotpro.adc.entity;

import com.telnonor.iotpro.siinterface.entity.SI036RspBody;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * SI036 reply, read as the root; the same shape as siinterface.entity.SI036RspBody (the class
 * alias is not inherited).
 */
@XStreamAlias("MemberSubprodutQueryResponse")
public class OptPackagesResponseBody extends SI036RspBody {
}
