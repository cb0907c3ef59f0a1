/*
 * Wraps an ICCIDRequestBody as a BODY child. The class has no alias, so as a root element XStream
 * writes its fully qualified class name unless an alias is registered.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * ICCID request
 * class 
 */
public class ICCIDRequest {
	@XStreamAlias("BODY")
	private ICCIDRequestBody body;

	public ICCIDRequest(ICCIDRequestBody body) {
		this.body = body;
	}

	public ICCIDRequestBody getBody() {
		return body;
	}

	public void setBody(ICCIDRequestBody body) {
		this.body = body;
	}
}
