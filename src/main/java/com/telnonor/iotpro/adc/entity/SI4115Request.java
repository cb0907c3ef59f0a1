/*
 * Root ProductFeeRequest element that wraps an SI4115RequestBody as its BODY. No constructor is
 * declared, so the body stays null until setBody is called.
 */
package com.telnonor.iotpro.adc.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ProductFeeRequest")
public class SI4115Request {
    
    @XStreamAlias("BODY")
    private SI4115RequestBody  body;

    public SI4115RequestBody getBody() {
        return body;
    }

    public void setBody(SI4115RequestBody body) {
        this.body = body;
    }
    
}
