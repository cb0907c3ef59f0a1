/*
 * Root OperationResponse element: the inherited result code and message plus a BODY element parsed
 * into OperationResponseBody.
 */
package com.telnonor.iotpro.adc.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("OperationResponse")
public class OperationResponse extends ResultResponse {
	@XStreamAlias("BODY")
    private OperationResponseBody body;

    public OperationResponseBody getBody() {
        return body;
    }

    public void setBody(OperationResponseBody body) {
        this.body = body;
    }

}
