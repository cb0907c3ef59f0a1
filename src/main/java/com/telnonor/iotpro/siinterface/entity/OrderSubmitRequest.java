/*
 * Wraps an OrderSubmitRequestBody as the BODY child of an OrderSubmitRequest root. The body goes
 * to the only constructor and can be replaced by setBody.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 订购关系-产品订购关系提交-请求参数
 */
@XStreamAlias("OrderSubmitRequest")
public class OrderSubmitRequest
{
   
    
    /** 消息体 */
    @XStreamAlias("BODY")
    private OrderSubmitRequestBody body;

    public OrderSubmitRequest(OrderSubmitRequestBody body)
    {
        super();
        this.body = body;
    }

    public OrderSubmitRequestBody getBody()
    {
        return body;
    }

    public void setBody(OrderSubmitRequestBody body)
    {
        this.body = body;
    }
}
