/*
 * Root FlowSerachRequest element of the flow query, wrapping FlowSerachRequestBody as a BODY
 * child.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Flow search request
 * class
 */
@XStreamAlias("FlowSerachRequest")
public class FlowSerachRequest {
	@XStreamAlias("BODY")
	private FlowSerachRequestBody body;

	/**
	 * Only constructor, so the body is given at creation.
	 */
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
