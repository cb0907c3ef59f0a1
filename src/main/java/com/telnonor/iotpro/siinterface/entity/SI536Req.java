/*
 * Root wrapper written as OpenOrCancelServiceRequest, holding one SI536ReqBody under a BODY
 * element.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("OpenOrCancelServiceRequest")
public class SI536Req {
	@XStreamAlias("BODY")
	private SI536ReqBody body;

	public SI536ReqBody getBody() {
		return body;
	}

	public void setBody(SI536ReqBody body) {
		this.body = body;
	}
	
	
}
