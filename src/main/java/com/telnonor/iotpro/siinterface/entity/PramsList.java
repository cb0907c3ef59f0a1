/*
 * Holds one operation-type, parameter-name and parameter-value triple, read and written by XStream
 * as a PramsList element with OpType, PramName and PramValue children; Services carries a list of
 * these.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("PramsList")
public class PramsList {
	@XStreamAlias("OpType")
	private String opType;
	@XStreamAlias("PramName")
	private String pramName;
	@XStreamAlias("PramValue")
	private String pramValue;
	
	/**
	 * No-argument form leaves all three fields null until the setters fill them.
	 */
	public PramsList() {
		super();
	}
	public PramsList(String opType, String pramName, String pramValue) {		
		super();
		this.opType = opType;
		this.pramName = pramName;
		this.pramValue = pramValue;
	}
	public String getOpType() {
		return opType;
	}
	public void setOpType(String opType) {
		this.opType = opType;
	}
	public String getPramName() {
		return pramName;
	}
	public void setPramName(String pramName) {
		this.pramName = pramName;
	}
	public String getPramValue() {
		return pramValue;
	}
	public void setPramValue(String pramValue) {
		this.pramValue = pramValue;
	}
	
}
