/*
 * Carries one member number's record between layers: the number with its enterprise and area
 * codes, its SIM identifiers, IP address and brand, its opening and activation dates, its run and
 * state codes with their times, and its data source and remark. It holds no logic. Every field
 * starts as null and is read and written only through a matching public getter and setter, so any
 * holder of the object can change it. All fields are String or Date, so the whole object can go
 * through Java serialization.
 */
package com.telnonor.business.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 成员信息
 */
public class MemberInfo implements Serializable {

    /**
     * 手机号码
     */
    private String msisdn;

    /**
     * MDM企业编码
     */
    private String ecCode;

    /**
     * 区域编码
     */
    private String areaCode;

    /**
     * 号码类型
     */
    private String userType;

    /**
     * IMEI
     */
    private String imei;

    /**
     * IMSI
     */
    private String imsi;

    /**
     * ICCID
     */
    private String iccid;

    /**
     * IP地址
     */
    private String ipAddress;

    /**
     * 用户品牌
     */
    private String userBrand;

    /**
     * 开通日期
     */
    private Date openTime;

    /**
     * 激活日期
     */
    private Date activateDate;

    /**
     * 上次进入状态（停机，挂失，正常，单停等）
     */
    private String runCode;

    /**
     * 上次运行状态时间
     */
    private Date runCodeTime;

    /**
     * 状态
     **/
    private String state;

    /**
     * 状态时间
     */
    private Date stateTime;

    /**
     * 数据来源
     */
    private String dataSource;

    /**
     * 备注
     */
    private String remark;

    /**
     * The value is kept exactly as given, with no format or length check; null or empty is stored
     * too.
     */
    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getMsisdn() {
        return this.msisdn;
    }

    public void setEcCode(String ecCode) {
        this.ecCode = ecCode;
    }

    public String getEcCode() {
        return this.ecCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserType() {
        return this.userType;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImei() {
        return this.imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getImsi() {
        return this.imsi;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getIccid() {
        return this.iccid;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getIpAddress() {
        return this.ipAddress;
    }

    public void setUserBrand(String userBrand) {
        this.userBrand = userBrand;
    }

    public String getUserBrand() {
        return this.userBrand;
    }

    /**
     * Stores the caller's Date object itself, so changing that Date later also changes this
     * record. The other Date setters and getters share the same reference in the same way.
     */
    public void setOpenTime(Date openTime) {
        this.openTime = openTime;
    }

    public Date getOpenTime() {
        return this.openTime;
    }

    public void setActivateDate(Date activateDate) {
        this.activateDate = activateDate;
    }

    public Date getActivateDate() {
        return this.activateDate;
    }

    /**
     * Setting runCode leaves runCodeTime unchanged, so a caller recording a new run status must
     * set its time separately. The same applies to state and stateTime.
     */
    public void setRunCode(String runCode) {
        this.runCode = runCode;
    }

    public String getRunCode() {
        return this.runCode;
    }

    public void setRunCodeTime(Date runCodeTime) {
        this.runCodeTime = runCodeTime;
    }

    public Date getRunCodeTime() {
        return this.runCodeTime;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return this.state;
    }

    public void setStateTime(Date stateTime) {
        this.stateTime = stateTime;
    }

    public Date getStateTime() {
        return this.stateTime;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getDataSource() {
        return this.dataSource;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return this.remark;
    }


}
