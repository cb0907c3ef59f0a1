/*
 * Root OrderCheckRequest element that carries a BODY built from OrderCheckRequestBody and a
 * CustInfo element at the same level. Both stay null unless they are set.
 */
package com.telnonor.iotpro.adc.entity;

import com.telnonor.iotpro.service.vo.CustInfo;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("OrderCheckRequest")
public class OrderCheckRequest {
	@XStreamAlias("BODY")
	private OrderCheckRequestBody body;
	/**
	 * OrderCheckRequestBody has its own CustInfo field, so customer info can be placed either
	 * beside BODY or inside it.
	 */
	@XStreamAlias("CustInfo")
	private CustInfo custInfo;
	
	public OrderCheckRequest() {
		super();
	}

	public OrderCheckRequest(OrderCheckRequestBody body) {
		this.body = body;
	}

	public OrderCheckRequestBody getBody() {
		return body;
	}

	public void setBody(OrderCheckRequestBody body) {
		this.body = body;
	}

	public CustInfo getCustInfo() {
		return custInfo;
	}

	public void setCustInfo(CustInfo custInfo) {
		this.custInfo = custInfo;
	}
	
}
