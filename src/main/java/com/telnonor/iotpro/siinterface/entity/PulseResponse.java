package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Root is PULSERESPONSE in upper case; a document rooted under any other name will not map to this
 * class.
 */
@XStreamAlias("PULSERESPONSE")
public class PulseResponse{
	
	@XStreamAlias("BODY")
    private PulseResponseBody body;

    /**
     * Gets the value of the body property.
     * 
     * @return
     *     possible object is
     *     {@link PulseResponseBody }
     *     
     */
    public PulseResponseBody getBody() {
        return body;
    }

    /**
     * Sets the value of the body property.
     * 
     * @param value
     *     allowed object is
     *     {@link PulseResponseBody }
     *     
     */
    public void setBody(PulseResponseBody value) {
        this.body = value;
    }
    
    /**
     * Delegates to the body, so calling it before a body is set throws NullPointerException.
     */
    @Override
	public String toString() {
    	return this.body.toString();
	}
    
}
