package com.telnonor.iotpro.service.vo;

/**
 * CustInfo of the SI4113 body; the same shape as siinterface.entity.CustInfo.
 */
public class CustInfo extends com.telnonor.iotpro.siinterface.entity.CustInfo {

    public CustInfo(String custId, String custType) {
        super(custId, custType);
    }
}
