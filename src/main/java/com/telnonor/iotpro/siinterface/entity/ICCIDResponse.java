/*
 * Wraps the ICCID lookup result and exposes it as a BODY child element.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * ICCID response
 * class 
 */
public class ICCIDResponse {
	@XStreamAlias("BODY")
	private ICCIDResponseBody body;

	/**
	 * The body is stored as given, null included.
	 */
	public ICCIDResponse(ICCIDResponseBody body) {
		super();
		this.body = body;
	}

	public ICCIDResponseBody getBody() {
		return body;
	}

	public void setBody(ICCIDResponseBody body) {
		this.body = body;
	}
	
	
}
