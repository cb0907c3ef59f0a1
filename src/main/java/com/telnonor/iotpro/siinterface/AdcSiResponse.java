/*
 * Holds the reply envelope of the SI service call: the request's header fields plus ResultCode,
 * ResultMsg, OrigIP, Sign and SvcCont, each mapped to an XML element by JAXB. ADCtest treats
 * ResultCode "0" as success and only then parses SvcCont as a nested XML document; for any other
 * code it reads ResultMsg. The copy constructor starts a reply from a request so that the shared
 * header values match.
 */
package com.telnonor.iotpro.siinterface;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This order differs from the request's: ActionCode comes before TimeStamp, and Sign is near the
 * end. The list must name every mapped field exactly once.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AdcSiResponse", propOrder = { "bizCode", "transID", "actionCode", "timeStamp", "siAppID", "testFlag",
        "dealkind", "priority", "version", "resultCode", "resultMsg", "origIP", "sign", "svcCont" })
public class AdcSiResponse {

    @XmlElement(name = "BizCode")
    protected String bizCode;
    @XmlElement(name = "TransID")
    protected String transID;
    @XmlElement(name = "ActionCode")
    protected int actionCode;
    @XmlElement(name = "TimeStamp")
    protected String timeStamp;
    @XmlElement(name = "SIAppID")
    protected String siAppID;
    @XmlElement(name = "TestFlag")
    protected int testFlag;
    @XmlElement(name = "Dealkind")
    protected int dealkind;
    @XmlElement(name = "Priority")
    protected int priority;
    @XmlElement(name = "Version")
    protected String version;
    // Kept and compared as a string rather than a number, so callers checking for "0" treat "00"
    // as a different code.
    @XmlElement(name = "ResultCode")
    protected String resultCode;
    @XmlElement(name = "ResultMsg")
    protected String resultMsg;
    @XmlElement(name = "OrigIP")
    protected String origIP;
    @XmlElement(name = "Sign")
    protected String sign;
    @XmlElement(name = "SvcCont")
    protected String svcCont;

    // JAXB needs this no-argument constructor to create instances while unmarshalling, and
    // ObjectFactory calls it too.
    public AdcSiResponse() {
        super();
    }

    // Copies the nine header fields from re and leaves ResultCode, ResultMsg, OrigIP, Sign and
    // SvcCont null. re must not be null, or the first getter call throws NullPointerException.
    public AdcSiResponse(AdcSiRequest re) {
        this.bizCode = re.getBizCode();
        this.transID = re.getTransID();
        this.actionCode = re.getActionCode();
        this.timeStamp = re.getTimeStamp();
        this.siAppID = re.getSIAppID();
        this.testFlag = re.getTestFlag();
        this.dealkind = re.getDealkind();
        this.priority = re.getPriority();
        this.version = re.getVersion();

    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String value) {
        this.bizCode = value;
    }

    public String getTransID() {
        return transID;
    }

    public void setTransID(String value) {
        this.transID = value;
    }

    public int getActionCode() {
        return actionCode;
    }

    public void setActionCode(int value) {
        this.actionCode = value;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String value) {
        this.timeStamp = value;
    }

    public String getSIAppID() {
        return siAppID;
    }

    public void setSIAppID(String value) {
        this.siAppID = value;
    }

    public int getTestFlag() {
        return testFlag;
    }

    public void setTestFlag(int value) {
        this.testFlag = value;
    }

    public int getDealkind() {
        return dealkind;
    }

    public void setDealkind(int value) {
        this.dealkind = value;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int value) {
        this.priority = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        this.version = value;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String value) {
        this.resultCode = value;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String value) {
        this.resultMsg = value;
    }

    public String getSvcCont() {
        return svcCont;
    }

    public void setSvcCont(String value) {
        this.svcCont = value;
    }

    public String getOrigIP() {
        return origIP;
    }

    public void setOrigIP(String origIP) {
        this.origIP = origIP;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

}
