package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * SI4130 成员订购 request: CustInfo sits directly under the root, without a BODY.
 */
@XStreamAlias("MemberOrderRequest")
public class SI4130Req {
	@XStreamAlias("CustInfo")
	private CustInfo custInfo;

	public void setCustInfo(CustInfo custInfo) {
		this.custInfo = custInfo;
	}
}
