/*
 * Root OpenOrCancelServiceRequest element that sends an OpenOrCancelServiceRequestBody as its
 * BODY. The body is taken through the only constructor and can be replaced with setBody.
 */
package com.telnonor.iotpro.adc.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("OpenOrCancelServiceRequest")
public class OpenOrCancelServiceRequest {
	@XStreamAlias("BODY")
	private OpenOrCancelServiceRequestBody body;
	
	public OpenOrCancelServiceRequest(OpenOrCancelServiceRequestBody body) {
		super();
		this.body = body;
	}

	public OpenOrCancelServiceRequestBody getBody() {
		return body;
	}


	public void setBody(OpenOrCancelServiceRequestBody body) {
		this.body = body;
	}
}
