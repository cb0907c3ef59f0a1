/*
 * Top-level FeeQueryResponse element for a fee query: the inherited result code and message sit
 * beside a Body element carrying the fee details.
 */
package com.telnonor.iotpro.adc.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("FeeQueryResponse")
public class FeeQueryResponse extends ResultResponse{
    
   @XStreamAlias("Body")
    private FeeQueryResponseBody body;

    public FeeQueryResponseBody getBody() {
        return body;
    }

    public void setBody(FeeQueryResponseBody body) {
        this.body = body;
    }

   
}
