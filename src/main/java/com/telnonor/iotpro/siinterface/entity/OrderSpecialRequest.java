/*
 * Wraps an OrderSpecialRequestBody as BODY, with an optional CustInfo sibling. Its root alias is
 * OrderCheckRequest, the same as the OrderCheckRequest class, so XML from either class begins with
 * the same root element.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 产品订购关系校验（单个）接口
 */
@XStreamAlias("OrderCheckRequest")
public class OrderSpecialRequest
{
    /** 消息体 */
    @XStreamAlias("BODY")
    private OrderSpecialRequestBody body;
    
    /**
     * Written beside BODY, apart from the CustInfo that the body itself carries.
     */
    @XStreamAlias("CustInfo")
    private CustInfo custInfo;
    
    
    public OrderSpecialRequest()
    {
        super();
    }


    public OrderSpecialRequest(OrderSpecialRequestBody body)
    {
        super();
        this.body = body;
    }

    public OrderSpecialRequestBody getBody()
    {
        return body;
    }

    public void setBody(OrderSpecialRequestBody body)
    {
        this.body = body;
    }


	public CustInfo getCustInfo() {
		return custInfo;
	}


	public void setCustInfo(CustInfo custInfo) {
		this.custInfo = custInfo;
	}
    
    
}
