/*
 * Wraps a MobileFlowListRequestBody under a MobileFlowListRequest root. The child element is
 * spelled Body rather than BODY, and XML element names are case-sensitive.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/** 流量查询接口 */
@XStreamAlias("MobileFlowListRequest")
public class MobileFlowListRequest {

	 /** 消息体 */
    @XStreamAlias("Body")
    private MobileFlowListRequestBody body;

	public MobileFlowListRequest(MobileFlowListRequestBody body) {
		super();
		this.body = body;
	}

	public MobileFlowListRequestBody getBody() {
		return body;
	}

	public void setBody(MobileFlowListRequestBody body) {
		this.body = body;
	}

	
   
    
    
}
