/*
 * Response counterpart holding an SI036RspBody under a Body element; the class declares no alias
 * of its own.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class SI036Rsp {
	@XStreamAlias("Body")
	private SI036RspBody body;

	public SI036RspBody getBody() {
		return body;
	}

	public void setBody(SI036RspBody body) {
		this.body = body;
	}
	
	
}
