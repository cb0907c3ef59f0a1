/*
 * Maps one OrderInfo item of the SI4122 reply for XStream; only its Status text is read.
 */
package com.telnonor.iotpro.service.vo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * OrderInfo item of OperationResponse/BODY/OrderInfoList (SI4122).
 */
@XStreamAlias("OrderInfo")
public class OrderInfo {
    @XStreamAlias("Status")
    private String status;

    public String getStatus() {
        return status;
    }
}
