/*
 * Wraps an OperationRequestBody as the BODY child of an OperationRequest root element.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("OperationRequest")
public class OperationRequest
{
    
    /** 消息体 */
    @XStreamAlias("BODY")
    private OperationRequestBody body;


    /**
     * Leaves body null, so setBody must run before serialising or XStream writes no BODY element.
     */
    public OperationRequest()
    {
    }

    public OperationRequest(OperationRequestBody body)
    {
        super();
        this.body = body;
    }

    public OperationRequestBody getBody()
    {
        return body;
    }

    public void setBody(OperationRequestBody body)
    {
        this.body = body;
    }

}
