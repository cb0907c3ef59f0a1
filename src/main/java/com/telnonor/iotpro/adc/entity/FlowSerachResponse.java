/*
 * Root FlowSerachResponse element returned by the flow search, combining the inherited result
 * fields with a BODY element parsed into FlowSerachResponseBody.
 */
package com.telnonor.iotpro.adc.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("FlowSerachResponse")
public class FlowSerachResponse extends ResultResponse{
	@XStreamAlias("BODY")
	private FlowSerachResponseBody body;
	
	public FlowSerachResponse() {
		super();
	}
	
	
	/**
	 * Lets callers build a response directly with a body already filled.
	 */
	public FlowSerachResponse(FlowSerachResponseBody body) {
		super();
		this.body = body;
	}


	public FlowSerachResponseBody getBody() {
		return body;
	}
	public void setBody(FlowSerachResponseBody body) {
		this.body = body;
	}
	
	
}
