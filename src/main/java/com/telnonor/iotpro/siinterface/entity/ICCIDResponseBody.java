/*
 * Holds the result of an ICCID lookup: the activation data and status of a number, plus a long set
 * of terminal capability attributes, each bound to its own element. All twenty values are strings
 * with plain getters and setters, so dates, flags and measurements arrive and leave as raw text.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The class alias applies only where this type is read or written as a root element, while under
 * the BODY field of ICCIDResponse the field alias names the element instead.
 */
@XStreamAlias("ICCIDResponse")
public class ICCIDResponseBody {
	/**
	 * 活动手机号码
	 */
	@XStreamAlias("MobileNo")
	private String mobileNo;
	/**
	 * IMSI号码
	 */
	@XStreamAlias("IMSI")
	private String imsi;
	/**
	 * 活动日期
	 */
	@XStreamAlias("StartTime")
	private String startTime;
	/**
	 * 失效日期
	 */
	@XStreamAlias("EndTime")
	private String endTime;
	/**
	 * 终端型号
	 */
	@XStreamAlias("TerModel")
	private String terModel;
	/**
	 * MarketTime上市时间
	 */
	@XStreamAlias("MarketTime")
	private String marketTime;
	/**
	 * 号码状态
	 */
	@XStreamAlias("State")
	private String state;
	/**
	 * 是否彩屏
	 */
	@XStreamAlias("IfOlour")
	private String ifOlour;
	/**
	 * GPRS上网
	 */
	@XStreamAlias("IfGPRS")
	private String ifGPRS;
	/**
	 * 彩信
	 */
	@XStreamAlias("Ifmms")
	private String ifmms;
	/**
	 * 是否支持JAVA
	 */
	@XStreamAlias("IfJAVA")
	private String ifJAVA;
	/**
	 * 是否支持WAP
	 */
	@XStreamAlias("IfWAP")
	private String ifWAP;
	/**
	 * 待机时间
	 */
	@XStreamAlias("WaitTime")
	private String waitTime;
	/**
	 * 重量
	 */
	@XStreamAlias("Weight")
	private String weight;
	/**
	 * 是否折盖
	 */
	@XStreamAlias("IfOpen")
	private String ifOpen;
	/**
	 * 是否双屏
	 */
	@XStreamAlias("IfDoubleScreen")
	private String ifDoubleScreen;
	/**
	 * 操作系统
	 */
	@XStreamAlias("Operate")
	private String operate;
	/**
	 * 是否支持摄像头
	 */
	@XStreamAlias("IfVidicon")
	private String ifVidicon;
	/**
	 * 分辨率
	 */
	@XStreamAlias("Resolving")
	private String resolving;
	/**
	 * 主屏幕颜色
	 */
	@XStreamAlias("Colours")
	private String colours;

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	/**
	 * Returns the IMSI text as received, with no length or digit check.
	 */
	public String getImsi() {
		return imsi;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	/**
	 * Start and end times are raw strings, so ordering or comparing them depends on the caller
	 * agreeing on a date format with the sender.
	 */
	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getTerModel() {
		return terModel;
	}

	public void setTerModel(String terModel) {
		this.terModel = terModel;
	}

	public String getMarketTime() {
		return marketTime;
	}

	public void setMarketTime(String marketTime) {
		this.marketTime = marketTime;
	}

	/**
	 * State is free text, and no set of allowed values is enforced here.
	 */
	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	/**
	 * Like the other If-prefixed getters, this returns a string rather than a boolean, so the
	 * reply's own yes or no encoding passes through unchanged.
	 */
	public String getIfOlour() {
		return ifOlour;
	}

	public void setIfOlour(String ifOlour) {
		this.ifOlour = ifOlour;
	}

	public String getIfGPRS() {
		return ifGPRS;
	}

	public void setIfGPRS(String ifGPRS) {
		this.ifGPRS = ifGPRS;
	}

	public String getIfmms() {
		return ifmms;
	}

	public void setIfmms(String ifmms) {
		this.ifmms = ifmms;
	}

	public String getIfJAVA() {
		return ifJAVA;
	}

	public void setIfJAVA(String ifJAVA) {
		this.ifJAVA = ifJAVA;
	}

	public String getIfWAP() {
		return ifWAP;
	}

	public void setIfWAP(String ifWAP) {
		this.ifWAP = ifWAP;
	}

	/**
	 * Wait time and weight carry no unit in this class, so both the number and the unit are
	 * whatever text the reply holds.
	 */
	public String getWaitTime() {
		return waitTime;
	}

	public void setWaitTime(String waitTime) {
		this.waitTime = waitTime;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getIfOpen() {
		return ifOpen;
	}

	public void setIfOpen(String ifOpen) {
		this.ifOpen = ifOpen;
	}

	public String getIfDoubleScreen() {
		return ifDoubleScreen;
	}

	public void setIfDoubleScreen(String ifDoubleScreen) {
		this.ifDoubleScreen = ifDoubleScreen;
	}

	public String getOperate() {
		return operate;
	}

	public void setOperate(String operate) {
		this.operate = operate;
	}

	public String getIfVidicon() {
		return ifVidicon;
	}

	public void setIfVidicon(String ifVidicon) {
		this.ifVidicon = ifVidicon;
	}

	/**
	 * Resolving is kept as a single string and is not split into dimensions.
	 */
	public String getResolving() {
		return resolving;
	}

	public void setResolving(String resolving) {
		this.resolving = resolving;
	}

	public String getColours() {
		return colours;
	}

	/**
	 * Setters store the given value unchanged, including null, and XStream leaves null fields out
	 * of written XML.
	 */
	public void setColours(String colours) {
		this.colours = colours;
	}

}
