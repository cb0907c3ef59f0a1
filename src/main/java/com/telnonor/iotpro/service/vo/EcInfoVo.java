/*
 * Describes one enterprise customer for XML exchange: its identifying codes and names, its level
 * and industry, several card counts and a list of manager records. JAXB binds every field directly
 * as an element under the root ecInfoVo, because the access type is FIELD, so the getters and
 * setters play no part in marshalling. The counts and the id are Integer, so an absent element
 * leaves them null rather than 0.
 */
package com.telnonor.iotpro.service.vo;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 企业信息
 */
@XmlRootElement(name = "ecInfoVo")
@XmlAccessorType(XmlAccessType.FIELD)
public class EcInfoVo implements Serializable {

    /**
     * Fixed serial version for the Serializable form.
     */
    private static final long serialVersionUID = 1L;
    // 企业代码
    @XmlElement
    private String ecCode;

    // 企业id
    @XmlElement
    private Integer ecId;

    // 企业名称
    @XmlElement
    private String ecName;

    // 归属区域编码
    @XmlElement
    private String areasCode;

    // 企业级别
    @XmlElement
    private String ecLevel;

    // 入网数
    @XmlElement
    private Integer uimCount;

    // 告警数
    @XmlElement
    private Integer alarmCount;

    // 停机台数
    @XmlElement
    private Integer stopSimCount;

    // 沉默台数
    @XmlElement
    private Integer silenceSimCount;
    
    /**行业编码*/
    @XmlElement
    private String tradeCode; 
    
    /**行业名称*/
    @XmlElement
    private String tradeName;
    
    @XmlElement
    private List<EcCustomerVo> managerInfo;


    public String getEcCode() {
        return ecCode;
    }

    public void setEcCode(String ecCode) {
        this.ecCode = ecCode;
    }

    public String getEcName() {
        return ecName;
    }

    public void setEcName(String ecName) {
        this.ecName = ecName;
    }

    public String getAreasCode() {
        return areasCode;
    }

    public void setAreasCode(String areasCode) {
        this.areasCode = areasCode;
    }

    public String getEcLevel() {
        return ecLevel;
    }

    public void setEcLevel(String ecLevel) {
        this.ecLevel = ecLevel;
    }

    /**
     * Returns null when the element was absent, and auto-unboxing that into an int throws
     * NullPointerException. The same holds for the other Integer counts.
     */
    public Integer getUimCount() {
        return uimCount;
    }

    public void setUimCount(Integer uimCount) {
        this.uimCount = uimCount;
    }

    public Integer getAlarmCount() {
        return alarmCount;
    }

    public void setAlarmCount(Integer alarmCount) {
        this.alarmCount = alarmCount;
    }

    public Integer getStopSimCount() {
        return stopSimCount;
    }

    public void setStopSimCount(Integer stopSimCount) {
        this.stopSimCount = stopSimCount;
    }

    public Integer getSilenceSimCount() {
        return silenceSimCount;
    }

    public void setSilenceSimCount(Integer silenceSimCount) {
        this.silenceSimCount = silenceSimCount;
    }

    public String getTradeCode() {
        return tradeCode;
    }

    public void setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
    }

    public String getTradeName() {
        return tradeName;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public Integer getEcId() {
        return ecId;
    }

    public void setEcId(Integer ecId) {
        this.ecId = ecId;
    }

    /**
     * Returns the stored list itself, not a copy, so any change the caller makes shows up in this
     * object and in its next marshalling.
     */
    public List<EcCustomerVo> getManagerInfo() {
        return managerInfo;
    }

    public void setManagerInfo(List<EcCustomerVo> managerInfo) {
        this.managerInfo = managerInfo;
    }
    
    
}
