package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * ICCID response
 * class 
 */
public class ICCIDResponse {
	/**
	 * The element name is upper-case "BODY". There is no no-argument constructor.
	 */
	@XStreamAlias("BODY")
	private ICCIDResponse body;

	public ICCIDResponse(ICCIDResponse body) {
		super();
		this.body = body;
	}

	public ICCIDResponse getBody() {
		return body;
	}

	public void setBody(ICCIDResponse body) {
		this.body = body;
	}
	
	
}
