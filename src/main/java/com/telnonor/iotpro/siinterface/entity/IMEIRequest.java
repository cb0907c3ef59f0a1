/*
 * Wraps an IMEIRequestBody as a child element named Body, capitalised differently from the BODY
 * used by the ICCID wrappers.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * IMEI request
 * class 
 */
public class IMEIRequest {
	@XStreamAlias("Body")
	private IMEIRequestBody body;

	public IMEIRequest(IMEIRequestBody body) {
		this.body = body;
	}

	public IMEIRequestBody getBody() {
		return body;
	}

	public void setBody(IMEIRequestBody body) {
		this.body = body;
	}
}
