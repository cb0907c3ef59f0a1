/*
 * Wraps a FlowSerachRequestBody as the BODY element of an outbound FlowSerachRequest document. The
 * body is passed in through the only constructor.
 */
package com.telnonor.iotpro.adc.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("FlowSerachRequest")
public class FlowSerachRequest{
	@XStreamAlias("BODY")
	private FlowSerachRequestBody body ;
	public FlowSerachRequest(FlowSerachRequestBody body) {
		this.body = body;
	}
	public FlowSerachRequestBody getBody() {
		return body;
	}
	public void setBody(FlowSerachRequestBody body) {
		this.body = body;
	}
	
	
	
}
