/*
 * Root PULSERESPONSE element whose only content is a BODY parsed into PulseResponseBody. It
 * carries no inherited result fields.
 */
package com.telnonor.iotpro.adc.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("PULSERESPONSE")
public class PulseResponse {

    @XStreamAlias("BODY")
    private PulseResponseBody body;

    public PulseResponseBody getBody() {
        return body;
    }

    public void setBody(PulseResponseBody body) {
        this.body = body;
    }

	/**
	 * Delegates entirely to the body, so calling toString before a body is set throws a
	 * NullPointerException.
	 */
	@Override
	public String toString() {
		
		return body.toString();
	}

    
}
