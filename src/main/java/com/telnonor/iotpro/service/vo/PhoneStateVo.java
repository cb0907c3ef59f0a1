/*
 * Pairs a phone number with its state text for XML exchange through JAXB field access under the
 * root element phoneStateVo. Both are plain strings with no checks, so any state code format comes
 * from the caller.
 */
package com.telnonor.iotpro.service.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 手机状态
 */

@XmlRootElement(name = "phoneStateVo")
@XmlAccessorType(XmlAccessType.FIELD)
public class PhoneStateVo implements Serializable {
    /**
     * Fixed serial version for the Serializable form.
     */
    private static final long serialVersionUID = 1L;

    // 号码
    @XmlElement
    private String msisdn;

    // 手机状态
    @XmlElement
    private String phoneState;

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getPhoneState() {
        return phoneState;
    }

    public void setPhoneState(String phoneState) {
        this.phoneState = phoneState;
    }

}
