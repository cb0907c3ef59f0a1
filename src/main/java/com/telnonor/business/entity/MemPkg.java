/*
 * Holds one member's package record: data source, enterprise code, phone number, package code,
 * state and three dates, with plain getters and setters. The getters and setters hand over the
 * stored Date objects themselves, so a caller that changes a returned Date changes the record too.
 * Serializable with a fixed version id, so field changes need care with any serialized copies.
 */
package com.telnonor.business.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 成员套餐
 */
public class MemPkg implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 数据来源 */
	private String dataSource;

	/** 企业编码 */
	private String ecCode;

	/** 开始时间 */
	private Date startDate;

	/** 结束时间 */
	private Date endDate;

	/** 手机号码 */
	private String msisdn;

	/** 套餐编码 */
	private String packageCode;

	/** 状态 */
	private String state;

	/** 状态时间 */
	private Date stateTime;

	public String getDataSource() {
		return dataSource;
	}

	public void setDataSource(String dataSource) {
		this.dataSource = dataSource;
	}

	public String getEcCode() {
		return ecCode;
	}

	public void setEcCode(String ecCode) {
		this.ecCode = ecCode;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public String getPackageCode() {
		return packageCode;
	}

	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public Date getStateTime() {
		return stateTime;
	}

	public void setStateTime(Date stateTime) {
		this.stateTime = stateTime;
	}
}
