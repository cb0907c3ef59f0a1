/*
 * Root wrapper that XStream writes as MemberSubprodutQueryRequest, holding one SI036ReqBody under
 * a Body element.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("MemberSubprodutQueryRequest")
public class SI036Req {
	@XStreamAlias("Body")
	private SI036ReqBody body;

	public SI036ReqBody getBody() {
		return body;
	}

	public void setBody(SI036ReqBody body) {
		this.body = body;
	}
	
	
}
