package com.telnonor.iotpro.service.vo;

import java.io.Serializable;

/**
 * SI4120 集团信息 result. custID is filled by BeanUtils from adc.entity.EcQueryResponse.
 */
public class EcQueryVO extends ADCResultVO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String custID;

    public String getCustID() {
        return custID;
    }

    public void setCustID(String custID) {
        this.custID = custID;
    }
}
