/*
 * Wraps an OrderCheckResponseBody as the BODY child of an OrderCheckResponse root, and renders it
 * as text.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("OrderCheckResponse")
public class OrderCheckResponse
{
    
    /** 消息体 */
    @XStreamAlias("BODY")
    private OrderCheckResponseBody body;

    public OrderCheckResponse()
    {
        super();
    }

    public OrderCheckResponseBody getBody()
    {
        return body;
    }

    public void setBody(OrderCheckResponseBody body)
    {
        this.body = body;
    }

    /**
     * Relies on the body's own toString; a null body prints as OrderCheckResponse [body=null].
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("OrderCheckResponse [body=");
        builder.append(body);
        builder.append("]");
        return builder.toString();
    }
    
    
}
