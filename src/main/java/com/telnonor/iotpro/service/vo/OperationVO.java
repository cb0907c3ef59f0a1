/*
 * Returns the result of generating a batch of order forms: the inherited result code and messages,
 * plus a list of order records, a list of product-change records and a flag string. The one-list
 * constructor sets only the order list. It runs the parent's no-argument constructor, so
 * resultCode stays 0 and the messages stay null.
 */
package com.telnonor.iotpro.service.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 批量生成订购单返回报文
 */
public class OperationVO extends ADCResultVO implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<OrderInfo> orderInfoList;
    private List<ProdChInfo> ProdChInfoList;
    private String gprsFlag;

    public OperationVO() {
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list are seen here.
     */
    public OperationVO(List<OrderInfo> orderInfoList) {
        this.orderInfoList = orderInfoList;
    }

    /**
     * @return the orderInfoList
     */
    public List<OrderInfo> getOrderInfoList() {
        return orderInfoList;
    }

    /**
     * @param orderInfoList
     *            the orderInfoList to set
     */
    public void setOrderInfoList(List<OrderInfo> orderInfoList) {
        this.orderInfoList = orderInfoList;
    }

    public List<ProdChInfo> getProdChInfoList() {
        return ProdChInfoList;
    }

    public void setProdChInfoList(List<ProdChInfo> prodChInfoList) {
        ProdChInfoList = prodChInfoList;
    }

    public String getGprsFlag() {
        return gprsFlag;
    }

    public void setGprsFlag(String gprsFlag) {
        this.gprsFlag = gprsFlag;
    }
}
