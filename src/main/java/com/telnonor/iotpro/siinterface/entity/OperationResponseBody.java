/*
 * Holds the order list and product list returned for an operation query.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.List;

public class OperationResponseBody
{
    /**
     * This list is not implicit, so all entries sit inside one OrderInfoList wrapper element, each
     * named by XStream's alias for OrderInfo or else by its class name.
     */
    @XStreamAlias("OrderInfoList")
    private List<OrderInfo> orderInfoList;
    
    @XStreamAlias("ProdChInfoList")
    private List<ProdChInfo> ProdChInfoList;

    public OperationResponseBody()
    {

    }

    /**
     * Sets only orderInfoList; ProdChInfoList stays null and is left out of the XML.
     */
    public OperationResponseBody(List<OrderInfo> orderInfoList)
    {
        super();
        this.orderInfoList = orderInfoList;
    }

    public List<OrderInfo> getOrderInfoList()
    {
        return orderInfoList;
    }

    public void setOrderInfoList(List<OrderInfo> orderInfoList)
    {
        this.orderInfoList = orderInfoList;
    }

    public List<ProdChInfo> getProdChInfoList()
    {
        return ProdChInfoList;
    }

    public void setProdChInfoList(List<ProdChInfo> prodChInfoList)
    {
        ProdChInfoList = prodChInfoList;
    }
    
    
}
