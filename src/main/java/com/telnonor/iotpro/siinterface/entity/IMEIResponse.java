/*
 * Wraps the IMEI query result, which is read from or written to a Body child element, with the
 * body supplied at construction.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * IMEI returned
 */
public class IMEIResponse {
	@XStreamAlias("Body")
	private IMEIResponseBody body;

	public IMEIResponse(IMEIResponseBody body) {
		this.body = body;
	}

	public IMEIResponseBody getBody() {
		return body;
	}

	public void setBody(IMEIResponseBody body) {
		this.body = body;
	}	
}
