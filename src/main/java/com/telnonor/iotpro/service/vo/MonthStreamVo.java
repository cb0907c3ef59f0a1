/*
 * Holds one number's monthly package traffic and 4G traffic for a statistics date, bound by JAXB
 * field access under the root monthStream. Both volumes are Double, so an absent element leaves
 * them null instead of 0.0. With no declared serialVersionUID, Java derives one from the class
 * structure, so adding or renaming a field changes it.
 */
package com.telnonor.iotpro.service.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 月套餐，月流量vo
 */
@XmlRootElement(name = "monthStream")
@XmlAccessorType(XmlAccessType.FIELD)
public class MonthStreamVo implements Serializable {

    // 统计时间
    @XmlElement
    private String statDate;

    // 号码
    @XmlElement
    private String msisdn;

    // 套餐月流量
    @XmlElement
    private Double monthStream;

    // 4G月流量
    @XmlElement
    private Double mothhStream4G;

    public String getStatDate() {
        return statDate;
    }

    public void setStatDate(String statDate) {
        this.statDate = statDate;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public Double getMonthStream() {
        return monthStream;
    }

    public void setMonthStream(Double monthStream) {
        this.monthStream = monthStream;
    }

    /**
     * The XML element name is taken from the field name mothhStream4G exactly, so renaming the
     * field renames the element too.
     */
    public Double getMothhStream4G() {
        return mothhStream4G;
    }

    public void setMothhStream4G(Double mothhStream4G) {
        this.mothhStream4G = mothhStream4G;
    }

}
