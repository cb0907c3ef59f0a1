/*
 * Holds one reading of a card's data-traffic amount and the time it was taken, bound to XML by
 * JAXB field access under the root element cardCdrInfo. The number is kept on the object but
 * marked transient for XML, so it never appears in marshalled output and is not filled when
 * unmarshalling.
 */
package com.telnonor.iotpro.service.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * 卡流量信息
 */
@XmlRootElement(name = "cardCdrInfo")
@XmlAccessorType(XmlAccessType.FIELD)
public class CardCdrInfoVo implements Serializable {

    private static final long serialVersionUID = 1L;

    // 号码
    @XmlTransient
    private String msisdn;

    // 流量值
    @XmlElement
    private int gprsAmount;

    // 数据获取时间
    @XmlElement
    private String gprsDate;

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    /**
     * A primitive int, so a reading whose element is absent unmarshals as 0 rather than null.
     */
    public int getGprsAmount() {
        return gprsAmount;
    }

    public void setGprsAmount(int gprsAmount) {
        this.gprsAmount = gprsAmount;
    }

    public String getGprsDate() {
        return gprsDate;
    }

    public void setGprsDate(String gprsDate) {
        this.gprsDate = gprsDate;
    }

}
