/*
 * Wraps an OperationResponseBody as the BODY child of an OperationResponse root. Only the implicit
 * no-argument constructor exists, so body starts null.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("OperationResponse")
public class OperationResponse
{
    /** 消息体 */
    @XStreamAlias("BODY")
    private OperationResponseBody body;
    

    public OperationResponseBody getBody()
    {
        return body;
    }

    public void setBody(OperationResponseBody body)
    {
        this.body = body;
    }

}
