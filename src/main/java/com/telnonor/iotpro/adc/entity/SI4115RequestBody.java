/*
 * Holds the single ECPrdCode string that a ProductFeeRequest sends inside its BODY element.
 */
package com.telnonor.iotpro.adc.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class SI4115RequestBody {
    @XStreamAlias("ECPrdCode")
    private String eCPrdCode;

    public String geteCPrdCode() {
        return eCPrdCode;
    }

    public void seteCPrdCode(String eCPrdCode) {
        this.eCPrdCode = eCPrdCode;
    }

}
