/*
 * JPA entity mapped to the PRE_API_ALARM_RULE table, one row per alarm rule keyed by its warning
 * number. It holds the rule's name, enable state, rate and unit flag, and its type and rule text.
 * It also holds the enterprise, number, service and APN the rule targets, and how notices go out:
 * a mail address and text, or a receiving number and text. Creation time, function type and order
 * type complete it. Every field except createDate is a String, so nothing here checks rate, state
 * or the types as numbers or fixed values.
 */
package com.telnonor.business.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PRE_API_ALARM_RULE")
public class PreApiAlarmRule implements Serializable {

	/**
	 * Fixed serialization version. Keep it while the serialized form stays compatible, or older
	 * serialized copies fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = 1015846458937253670L;


	/**
	 * 预警编码
	 */
	@Column(name = "WARNING_NO")
	@Id
	private String warningNo;
	/**
	 * 预警名称
	 */
	@Column(name = "WARNING_NAME")
	private String warningName;


	/**
	 * 预警规则启用状态
	 */
	@Column(name = "STATE")
	private String state;
	
	/**
	 * 兑换率
	 */
	@Column(name = "RATE")
	private String rate;
	
	/**
	 * 是否单位换算
	 */
	@Column(name = "UNIT_VLAUE")
	private String unitVlaue;
	

	/**
	 * 预警类型
	 */
	@Column(name = "WARNING_TYPE")
	private String warningType;
	
	/**
	 * 预警规则
	 */
	@Column(name = "WARNING_RULE")
	private String warningRule;
	
	/**
	 * 企业平台EC编码
	 */
	@Column(name = "EC_CODE")
	private String ecCode;

	/**
	 * 手机号码
	 */
	@Column(name = "MSISDN")
	private String msisdn;
	
	/**
	 * 产品信息
	 */
	@Column(name = "SERVICE_ID")
	private String serviceId;
	
	/**
	 * 通知方式
	 */
	@Column(name = "NOTICE_TYPE")
	private String noticeType;
	
	
	/**
	 * 目的邮箱（邮件预警）
	 */
	@Column(name = "MAIL_ADDRESS")
	private String mailAddress;
	
	/**
	 * 邮件测试内容
	 */
	@Column(name = "MAIL_CONTENT")
	private String mailContent;
	
	/**
	 * 接收号码（短信预警）
	 */
	@Column(name = "ACCEPT_NUMBER")
	private String acceptNumber;
	
	/**
	 * 短信测试内容
	 */
	@Column(name = "ACCEPT_CONTENT")
	private String acceptContent;
	
	
	/**
	 * APN Name
	 */
	@Column(name = "APN_NAME")
	private String apnName;
	
	
	/**
	 * 创建时间
	 */
	@Column(name = "CREATE_DATE")
	private Date createDate;
	
	/**
	 * 预警功能类型
	 */
	@Column(name = "WARNING_FUNC_TYPE")
	private String warningFuncType;
	
	/**
	 * 预警规则订单类型
	 */
	@Column(name = "ORDER_TYPE")
	private String orderType;


	public String getWarningNo() {
		return warningNo;
	}

	/**
	 * warningNo is the primary key. JPA requires that the key of a managed entity not change, so
	 * set it only before the object is first persisted.
	 */
	public void setWarningNo(String warningNo) {
		this.warningNo = warningNo;
	}

	public String getWarningName() {
		return warningName;
	}

	public void setWarningName(String warningName) {
		this.warningName = warningName;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getUnitVlaue() {
		return unitVlaue;
	}

	public void setUnitVlaue(String unitVlaue) {
		this.unitVlaue = unitVlaue;
	}

	public String getWarningType() {
		return warningType;
	}

	public void setWarningType(String warningType) {
		this.warningType = warningType;
	}

	public String getWarningRule() {
		return warningRule;
	}

	public void setWarningRule(String warningRule) {
		this.warningRule = warningRule;
	}

	public String getEcCode() {
		return ecCode;
	}

	public void setEcCode(String ecCode) {
		this.ecCode = ecCode;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getNoticeType() {
		return noticeType;
	}

	public void setNoticeType(String noticeType) {
		this.noticeType = noticeType;
	}

	public String getMailAddress() {
		return mailAddress;
	}

	public void setMailAddress(String mailAddress) {
		this.mailAddress = mailAddress;
	}

	public String getMailContent() {
		return mailContent;
	}

	public void setMailContent(String mailContent) {
		this.mailContent = mailContent;
	}

	public String getAcceptNumber() {
		return acceptNumber;
	}

	public void setAcceptNumber(String acceptNumber) {
		this.acceptNumber = acceptNumber;
	}

	public String getAcceptContent() {
		return acceptContent;
	}

	public void setAcceptContent(String acceptContent) {
		this.acceptContent = acceptContent;
	}

	public String getApnName() {
		return apnName;
	}

	public void setApnName(String apnName) {
		this.apnName = apnName;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getWarningFuncType() {
		return warningFuncType;
	}

	public void setWarningFuncType(String warningFuncType) {
		this.warningFuncType = warningFuncType;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

}
