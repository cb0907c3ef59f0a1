/*
 * Wraps a MemberShipRequestBody as the BODY child of a MemberShipRequest root element. The only
 * constructor takes the body, and setBody can replace it later.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 成员
 */
@XStreamAlias("MemberShipRequest")
public class MemberShipRequest
{
    /** 消息体 */
    @XStreamAlias("BODY")
    private MemberShipRequestBody body;
    

    public MemberShipRequest(MemberShipRequestBody body)
    {
        super();
        this.body = body;
    }

    public MemberShipRequestBody getBody()
    {
        return body;
    }

    public void setBody(MemberShipRequestBody body)
    {
        this.body = body;
    }
    
    

}
