/*
 * Wraps an OpenOrCancelServiceRequestBody as the BODY child of an OpenOrCancelServiceRequest root.
 * The single constructor takes the body, and setBody can replace it.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 开通或者退订服务接口
 */

 @XStreamAlias("OpenOrCancelServiceRequest")
public class OpenOrCancelServiceRequest
{
    
    
    /** 消息体 */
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
