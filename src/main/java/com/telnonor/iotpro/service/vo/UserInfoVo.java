/*
 * Describes one IoT card and its holder for XML transfer: the number, enterprise code and name,
 * user brand, card identifiers, run code, opening time and the card's product orders. JAXB binds
 * fields directly under the root userInfo, the same name UserInfoPageVo gives each entry, so a
 * record has the same element name on its own or inside a page. All identifiers and the opening
 * time are strings, passed on as received.
 */
package com.telnonor.iotpro.service.vo;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 物联卡卡客户信息传输 vo
 */
@XmlRootElement(name = "userInfo")
@XmlAccessorType(XmlAccessType.FIELD)
public class UserInfoVo implements Serializable {

    /**
     * Fixed serial version for the Serializable form.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 号码
     */
    @XmlElement
    private String msisdn;

    /**
     * 企业编码
     */
    @XmlElement
    private String ecCode;

    /**
     * 企业名称
     */
    @XmlElement
    private String ecName;

    /**
     * 用户品牌
     */
    @XmlElement
    private String userBrand;

    /**
     * 国际移动用户识别码
     */
    @XmlElement
    private String imsi;

    /**
     * 集成电路卡识别码号（ICC Identification
     * Number）可理解为SIM卡的身份证
     */
    @XmlElement
    private String iccid;

    /**
     * 运行码
     */
    @XmlElement
    private String runCode;

    /**
     * 入网时间
     */
    @XmlElement
    private String openTime;

    /**
     * 产品订购信息
     */
    @XmlElementWrapper(name = "prodInfos")
    @XmlElement(name = "prodInfo")
    private List<UserProductOrderVo> prodInfos;

    /**
     * Product orders are nested as prodInfos containing prodInfo elements. A null list leaves out
     * prodInfos, while an empty list writes it with no children.
     */
    public List<UserProductOrderVo> getProdInfos() {
        return prodInfos;
    }

    public void setProdInfos(List<UserProductOrderVo> prodInfos) {
        this.prodInfos = prodInfos;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getEcName() {
        return ecName;
    }

    public void setEcName(String ecName) {
        this.ecName = ecName;
    }

    public String getUserBrand() {
        return userBrand;
    }

    public void setUserBrand(String userBrand) {
        this.userBrand = userBrand;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    /**
     * Kept as a String, so leading zeros and the full digit length survive exactly as received,
     * which a numeric type would not guarantee.
     */
    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getRunCode() {
        return runCode;
    }

    public void setRunCode(String runCode) {
        this.runCode = runCode;
    }

    /**
     * Opening time is plain text, so its format is whatever the source supplied, and no date
     * parsing happens here.
     */
    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getEcCode() {
        return ecCode;
    }

    public void setEcCode(String ecCode) {
        this.ecCode = ecCode;
    }
}
