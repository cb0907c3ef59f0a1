/*
 * Mirrors the request header as an XStream-mapped bean, so it can be turned into XML and back
 * without JAXB, with each field taking its element name from its alias. It has the same fields as
 * AdcSiRequest except Sign. XStream writes fields in declaration order, so moving a field changes
 * the element order. The aliases take effect only once XStream processes this class's annotations.
 */
package com.telnonor.iotpro.siinterface;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("RequestInfo")
public class RequestInfo {

	@XStreamAlias("BizCode")
	private String bizCode;
	@XStreamAlias("TransID")
	private String transID;
	@XStreamAlias("TimeStamp")
	private String timeStamp;
	/**
	 * The int fields default to 0, so an unset ActionCode, TestFlag, Dealkind or Priority is still
	 * written, as 0.
	 */
	@XStreamAlias("ActionCode")
	private int actionCode;
	@XStreamAlias("SIAppID")
	private String siAppID;
	@XStreamAlias("TestFlag")
	private int testFlag;
	@XStreamAlias("Dealkind")
	private int dealkind;
	@XStreamAlias("Priority")
	private int priority;
	@XStreamAlias("Version")
	private String version;
	@XStreamAlias("SvcCont")
	private String svcCont;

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

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String value) {
		this.timeStamp = value;
	}

	public int getActionCode() {
		return actionCode;
	}

	public void setActionCode(int value) {
		this.actionCode = value;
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

	public String getSvcCont() {
		return svcCont;
	}

	public void setSvcCont(String value) {
		this.svcCont = value;
	}

}
