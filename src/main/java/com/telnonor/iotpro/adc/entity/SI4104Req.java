/*
 * Root PULSEREQUEST element that sends an SI4104ReqBody as its BODY. The body is required by the
 * only constructor and can later be replaced with setBody.
 */
package com.telnonor.iotpro.adc.entity;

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
