/*
 * Root wrapper written as PULSEREQUEST with a single BODY child; the only constructor takes the
 * body up front.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("PULSEREQUEST")
public class SI4104Req {
	
	@XStreamAlias("BODY")
        private SI4104ReqBody body;

	public SI4104Req(SI4104ReqBody body) {
		super();
		this.body = body;
	}

	public SI4104ReqBody getBody() {
		return body;
	}

	public void setBody(SI4104ReqBody body) {
		this.body = body;
	}
}
