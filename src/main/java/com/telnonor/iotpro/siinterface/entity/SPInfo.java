/*
 * Holds one SPInfo record of name, type, id, time, flux, sums, company and total count, all kept
 * as Strings and mapped by XStream.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SPInfo")
public class SPInfo {
	/**
	 * No field has an alias, so XStream uses each field name as the element name. ServName,
	 * ServType and the rest must match the XML exactly, including the capital first letter.
	 */
	private String ServName;
	private String ServType;
	private String ServID;
	private String Time;
	private String CommFlux;
	private String CommSum;
	private String InfoSum;
	private String Company;
	private String TotalCount;
	public String getServName() {
		return ServName;
	}
	/**
	 * The parameter differs from the field only in case, so the bare assignment reaches the field.
	 */
	public void setServName(String servName) {
		ServName = servName;
	}
	public String getServType() {
		return ServType;
	}
	public void setServType(String servType) {
		ServType = servType;
	}
	public String getServID() {
		return ServID;
	}
	public void setServID(String servID) {
		ServID = servID;
	}
	public String getTime() {
		return Time;
	}
	public void setTime(String time) {
		Time = time;
	}
	public String getCommFlux() {
		return CommFlux;
	}
	public void setCommFlux(String commFlux) {
		CommFlux = commFlux;
	}
	public String getCommSum() {
		return CommSum;
	}
	public void setCommSum(String commSum) {
		CommSum = commSum;
	}
	public String getInfoSum() {
		return InfoSum;
	}
	public void setInfoSum(String infoSum) {
		InfoSum = infoSum;
	}
	public String getCompany() {
		return Company;
	}
	public void setCompany(String company) {
		Company = company;
	}
	/**
	 * TotalCount is text like every other field; converting it to a number is left to the caller.
	 */
	public String getTotalCount() {
		return TotalCount;
	}
	public void setTotalCount(String totalCount) {
		TotalCount = totalCount;
	}
	
	
}
