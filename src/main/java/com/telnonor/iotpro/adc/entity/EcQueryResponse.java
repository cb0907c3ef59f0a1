package com.telnonor.iotpro.adc.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * SI4120 集团信息 reply. CustID sits directly under the root. BeanUtils copies the custID property
 * into EcQueryVO, so the getter must stay getCustID.
 */
@XStreamAlias("EcQueryResponse")
public class EcQueryResponse {
	@XStreamAlias("CustID")
	private String custID;

	public String getCustID() {
		return custID;
	}

	public void setCustID(String custID) {
		this.custID = custID;
	}
}
