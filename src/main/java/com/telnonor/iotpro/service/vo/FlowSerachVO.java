/*
 * Adds the same two traffic balances, held as text, to the result code and messages inherited from
 * ADCResultVO, so one object reports both the outcome of a query and its values. It carries no XML
 * annotations.
 */
package com.telnonor.iotpro.service.vo;

import java.io.Serializable;

public class FlowSerachVO extends ADCResultVO implements Serializable {

    private static final long serialVersionUID = 1L;
    private String giftLeftCount;
    private String allInLeftValues;

    public String getGiftLeftCount() {
        return giftLeftCount;
    }

    public void setGiftLeftCount(String giftLeftCount) {
        this.giftLeftCount = giftLeftCount;
    }

    public String getAllInLeftValues() {
        return allInLeftValues;
    }

    public void setAllInLeftValues(String allInLeftValues) {
        this.allInLeftValues = allInLeftValues;
    }
}
