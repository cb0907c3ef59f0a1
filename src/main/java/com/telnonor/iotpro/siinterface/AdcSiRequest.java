/*
 * Holds one outgoing request envelope for the SI interface as a JAXB bean. Each field maps to a
 * capitalised XML element, and because access is by field, JAXB reads and writes the fields
 * directly while the getters and setters serve only Java callers. The propOrder list fixes the
 * element order on the wire, so a renamed field must be renamed there too or building the JAXB
 * context fails. SvcCont carries the business payload as one string, which ADCtest fills with the
 * output of XmlUtil.toXml.
 */
package com.telnonor.iotpro.siinterface;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The order of this list, not the order the fields are declared in, decides the element order.
 * Sign comes right after Priority here, while the response class uses a different order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AdcSiRequest", propOrder = { "bizCode", "transID", "timeStamp", "actionCode", "siAppID", "testFlag",
		"dealkind", "priority", "sign", "version", "svcCont" })
public class AdcSiRequest {

	@XmlElement(name = "BizCode")
	protected String bizCode;
	@XmlElement(name = "TransID")
	protected String transID;
	@XmlElement(name = "TimeStamp")
	protected String timeStamp;
	@XmlElement(name = "ActionCode")
	protected int actionCode;
	@XmlElement(name = "SIAppID")
	protected String siAppID;
	@XmlElement(name = "TestFlag")
	protected int testFlag;
	@XmlElement(name = "Dealkind")
	protected int dealkind;
	@XmlElement(name = "Priority")
	protected int priority;
	@XmlElement(name = "Sign")
	protected String sign;
	@XmlElement(name = "Version")
	protected String version;
	@XmlElement(name = "SvcCont")
	protected String svcCont;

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

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

}
