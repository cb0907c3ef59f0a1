/*
 * Root FlowSerachResponse element of the flow query reply, which inherits the result fields of
 * ResultResponse and adds a BODY child parsed into FlowSerachResponseBody.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.telnonor.iotpro.adc.entity.ResultResponse;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Flow search response
 * class
 */
@XStreamAlias("FlowSerachResponse")
public class FlowSerachResponse extends ResultResponse {
    @XStreamAlias("BODY")
    private FlowSerachResponseBody body;

    /**
     * Leaves body null until setBody is called or a BODY element is read.
     */
    public FlowSerachResponse() {
    }

    public FlowSerachResponse(FlowSerachResponseBody body) {
        this.body = body;
    }

    public FlowSerachResponseBody getBody() {
        return body;
    }

    public void setBody(FlowSerachResponseBody body) {
        this.body = body;
    }
}
