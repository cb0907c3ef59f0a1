/*
 * Maps a subscriber-information XML element onto twelve String fields, each bound to its element
 * name by an XStream alias. The type has no class alias, so its element name comes from the field
 * that holds it. When it is written as a root, XStream's default naming for the class is used
 * instead. Values are kept as raw text, and a missing element leaves its field null.
 */
package com.telnonor.iotpro.adc.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class SubInfo {
	
	@XStreamAlias("CustId")
	private String custId;
	
	/**
	 * The element is SubsId while the Java field and accessors are named sustId; keep this alias
	 * when renaming so the XML name does not change.
	 */
	@XStreamAlias("SubsId")
	private String sustId;
	
	@XStreamAlias("SubsName")
	private String subsName;
	
	@XStreamAlias("ServNumber")
	private String servNumber;
	
	/**
	 * VertifyMode is matched exactly as spelt, since XML element names must match character for
	 * character.
	 */
	@XStreamAlias("VertifyMode")
	private String vertifyMode;
	
	@XStreamAlias("Brand")
	private String brand;
	
	@XStreamAlias("ProdId")
	private String prodId;
	
	@XStreamAlias("AcctId")
	private String acctId;
	
	@XStreamAlias("Status")
	private String status;
	
	@XStreamAlias("BeginTime")
	private String beginTime;
	
	@XStreamAlias("Region")
	private String region;
	
	@XStreamAlias("IsChangeBrand")
	private String isChangeBrand;
	
	public String getSustId() {
		return sustId;
	}

	public void setSustId(String sustId) {
		this.sustId = sustId;
	}

	public String getSubsName() {
		return subsName;
	}

	public void setSubsName(String subsName) {
		this.subsName = subsName;
	}

	public String getServNumber() {
		return servNumber;
	}

	public void setServNumber(String servNumber) {
		this.servNumber = servNumber;
	}

	public String getVertifyMode() {
		return vertifyMode;
	}

	public void setVertifyMode(String vertifyMode) {
		this.vertifyMode = vertifyMode;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getProdId() {
		return prodId;
	}

	public void setProdId(String prodId) {
		this.prodId = prodId;
	}

	public String getAcctId() {
		return acctId;
	}

	public void setAcctId(String acctId) {
		this.acctId = acctId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getIsChangeBrand() {
		return isChangeBrand;
	}

	public void setIsChangeBrand(String isChangeBrand) {
		this.isChangeBrand = isChangeBrand;
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

}
