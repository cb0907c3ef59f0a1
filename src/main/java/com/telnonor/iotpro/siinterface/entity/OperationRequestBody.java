/*
 * Holds the query fields of an operation request, each written as the element named in its alias.
 * Two query modes share the class: queryType 0 selects by orderId, and queryType 1 selects by
 * servNumber together with prodCode. Fields left null are omitted from the XML, so a caller sets
 * only the fields its mode needs.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class OperationRequestBody
{
    /**
     * 订单id
     */
    @XStreamAlias("OrderId")
    private String orderId;
    
    /**
     * 手机号
     */
    @XStreamAlias("ServNumber")
    private String servNumber;
    
    /**
     * 业务受理单号 
     */
    @XStreamAlias("CustId")
    private String custId;
    
    /**
     * 起始时间
     */
    @XStreamAlias("BeginTime")
    private String beginTime;
    
    /**
     * 结束时间 
     */
    @XStreamAlias("EndTime")
    private String endTime;
    
    /**
     * 业务类型
     */
    @XStreamAlias("BusiType")
    private String busiType;
    
    /**
     * 查询类型  0:按订单查询 1:按电话号码查询
     */
    @XStreamAlias("QueryType")
    private String queryType;
    
    /**
     * 产品编码，queryType为 1 时必填
     */
    @XStreamAlias("ProdCode")
    private String prodCode;
    
    /**
     * 客户类型  1：用户，2：大客户
     */
    @XStreamAlias("CustType")
    private String custType;

    /**
     * Leaves every field null, for building with setters or for XStream to fill when reading.
     */
    public OperationRequestBody()
    {
    }

    /**
     * Fills only the fields of a phone-number query. For example, new OperationRequestBody(number,
     * "1", code) leaves orderId, custId, both times, busiType and custType null. All three values
     * are stored as given, without validation.
     */
    public OperationRequestBody(String servNumber, String queryType,String prodCode) {
		this.servNumber = servNumber;
		this.queryType = queryType;
		this.prodCode = prodCode;
	}

	public String getOrderId()
    {
        return orderId;
    }

    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

    public String getServNumber()
    {
        return servNumber;
    }

    public void setServNumber(String servNumber)
    {
        this.servNumber = servNumber;
    }

    public String getCustId()
    {
        return custId;
    }

    public void setCustId(String custId)
    {
        this.custId = custId;
    }

    /**
     * The times are plain strings, and any format is passed through without parsing.
     */
    public String getBeginTime()
    {
        return beginTime;
    }

    public void setBeginTime(String beginTime)
    {
        this.beginTime = beginTime;
    }

    public String getEndTime()
    {
        return endTime;
    }

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    public String getBusiType()
    {
        return busiType;
    }

    public void setBusiType(String busiType)
    {
        this.busiType = busiType;
    }

    public String getQueryType()
    {
        return queryType;
    }

    public void setQueryType(String queryType)
    {
        this.queryType = queryType;
    }

    public String getProdCode()
    {
        return prodCode;
    }

    public void setProdCode(String prodCode)
    {
        this.prodCode = prodCode;
    }

    /**
     * Returns the stored text unchanged; null means the CustType element was absent or never set.
     */
    public String getCustType()
    {
        return custType;
    }

    public void setCustType(String custType)
    {
        this.custType = custType;
    }
    
    
}
