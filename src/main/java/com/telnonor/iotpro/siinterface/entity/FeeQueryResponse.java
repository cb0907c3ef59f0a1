/*
 * Root FeeQueryResponse element returned by the fee query, whose single Body child is parsed into
 * FeeQueryResponseBody.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * FeeQueryResponse
 * 费用查询接口
 */
@XStreamAlias("FeeQueryResponse")
public class FeeQueryResponse {
	@XStreamAlias("Body") 
	private FeeQueryResponseBody body;

	public FeeQueryResponseBody getBody() {
		return body;
	}

	public void setBody(FeeQueryResponseBody body) {
		this.body = body;
	}
}
