/*
 * Reports the result of an order check: the inherited code and messages plus a crmApplyCode value.
 * The two-argument constructor leaves crmApplyCode null until the setter is called.
 */
package com.telnonor.iotpro.service.vo;

import java.io.Serializable;

public class OrderCheckVO extends ADCResultVO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String crmApplyCode;

    public OrderCheckVO() {
    }

    /**
     * Passes resultMsg to the parent as errorMessage, while transmitMessage and orderNo stay null.
     */
    public OrderCheckVO(int resultCode, String resultMsg) {
        super(resultCode, resultMsg);
    }

    /**
     * @return the crmApplyCode
     */
    public String getCrmApplyCode() {
        return crmApplyCode;
    }

    /**
     * @param crmApplyCode
     *            the crmApplyCode to set
     */
    public void setCrmApplyCode(String crmApplyCode) {
        this.crmApplyCode = crmApplyCode;
    }

}
