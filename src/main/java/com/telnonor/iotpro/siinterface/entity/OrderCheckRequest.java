/*
 * Wraps an OrderCheckRequestBody as the BODY child of an OrderCheckRequest root, and can also
 * carry a CustInfo.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 产品订购关系校验（单个）接口
 */
@XStreamAlias("OrderCheckRequest")
public class OrderCheckRequest
{
    /** 消息体 */
    @XStreamAlias("BODY")
    private OrderCheckRequestBody body;
    
    /**
     * Written as a CustInfo element beside BODY, separate from the CustInfo field inside the body.
     * Either one may be null, and is then omitted.
     */
    @XStreamAlias("CustInfo")
    private CustInfo custInfo;
    
    
    public OrderCheckRequest()
    {
        super();
    }


    public OrderCheckRequest(OrderCheckRequestBody body)
    {
        super();
        this.body = body;
    }

    public OrderCheckRequestBody getBody()
    {
        return body;
    }

    public void setBody(OrderCheckRequestBody body)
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
