/*
 * Root FeeQueryRequest element of the fee query, carrying only the body as a Body child.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 费用查询接口
 */
@XStreamAlias("FeeQueryRequest")
public class FeeQueryRequest {
	@XStreamAlias("Body")
	private FeeQueryRequestBody body;

	/**
	 * Leaves body null, and XStream writes no element for a null field.
	 */
	public FeeQueryRequest() {
	}

	public FeeQueryRequest(FeeQueryRequestBody body) {
		this.body = body;
	}

	public FeeQueryRequestBody getBody() {
		return body;
	}
	public void setBody(FeeQueryRequestBody body) {
		this.body = body;
	}
}
