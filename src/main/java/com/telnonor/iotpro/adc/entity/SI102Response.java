/*
 * Response entity with the inherited result fields and a BODY parsed into SI102ResponseBody,
 * declared under the PulseResponse alias.
 */
package com.telnonor.iotpro.adc.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("PulseResponse")
public class SI102Response extends ResultResponse {
    
	@XStreamAlias("BODY")
    private SI102ResponseBody body;

	/**
	 * Creates an empty response whose body is set later.
	 */
	public SI102Response(){}

	/**
	 * @return the body
	 */
	public SI102ResponseBody getBody() {
		return body;
	}

	/**
	 * @param body the body to set
	 */
	public void setBody(SI102ResponseBody body) {
		this.body = body;
	}

	public SI102Response(SI102ResponseBody body) {
		super();
		this.body = body;
	}
	
}
