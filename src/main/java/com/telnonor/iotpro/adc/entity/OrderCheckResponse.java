/*
 * Root OrderCheckResponse element with a BODY parsed into OrderCheckResponseBody. It does not
 * extend ResultResponse, so no result code or message is mapped.
 */
package com.telnonor.iotpro.adc.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("OrderCheckResponse")
public class OrderCheckResponse {
	@XStreamAlias("BODY")
	private OrderCheckResponseBody body;

	public OrderCheckResponseBody getBody() {
		return body;
	}

	public void setBody(OrderCheckResponseBody body) {
		this.body = body;
	}

	/**
	 * The text relies on the body's own toString and shows null when no body is set.
	 */
	@Override
	public String toString() {
		return "OrderCheckResponse [body=" + body + "]";
	}
	
}
