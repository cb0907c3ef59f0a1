/*
 * Wraps a MobileFlowListResponseBody under a MobileFlowListResponse root, with a child element
 * named Body.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/*****
 * 
 * 流量查询
 * 
 * 
 * 
 * */
@XStreamAlias("MobileFlowListResponse")
public class MobileFlowListResponse {

	@XStreamAlias("Body")
	private MobileFlowListResponseBody body;

	public MobileFlowListResponse(MobileFlowListResponseBody body) {
		super();
		this.body = body;
	}

	public MobileFlowListResponseBody getBody() {
		return body;
	}

	public void setBody(MobileFlowListResponseBody body) {
		this.body = body;
	}

	/**
	 * Declares no members and is a separate type from the BillList nested in
	 * MobileFlowListResponseBody.
	 */
	public class BillList {
	}

}
