/*
 * Carries one data-usage line of a bill as a DataInfo element, holding identifying text plus
 * in-package, extra and total amounts. Every value is a plain string with a getter and setter, so
 * totals are taken as given and never recomputed from their parts.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The type Data info.
 */
@XStreamAlias("DataInfo")
public class DataInfo {
	@XStreamAlias("Place")
	private String place; //国别地点

	@XStreamAlias("ServType")
	private String servType; //头业务类型+6位地点代码

	@XStreamAlias("DestNo")
	private String destNo; //国别号码

	@XStreamAlias("StartTime")
	private String startTime; //开始时间

	@XStreamAlias("CommFlux")
	private String commFlux; //套餐内流量

	@XStreamAlias("CommSum")
	private String commSum; //套餐内小计

	/**
	 * This element name starts with a lowercase letter, unlike its siblings, so incoming XML must
	 * spell it infoSum exactly for the value to bind.
	 */
	@XStreamAlias("infoSum")
	private String infoSum; //额外流量小计

	/**
	 * Nothing here derives TotalCount from CommSum and infoSum, so it holds whatever the message
	 * supplies.
	 */
	@XStreamAlias("TotalCount")
	private String totalCount; //小计

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public String getServType() {
		return servType;
	}

	public void setServType(String servType) {
		this.servType = servType;
	}

	public String getDestNo() {
		return destNo;
	}

	public void setDestNo(String destNo) {
		this.destNo = destNo;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getCommFlux() {
		return commFlux;
	}

	public void setCommFlux(String commFlux) {
		this.commFlux = commFlux;
	}

	public String getCommSum() {
		return commSum;
	}

	public void setCommSum(String commSum) {
		this.commSum = commSum;
	}

	public String getInfoSum() {
		return infoSum;
	}

	public void setInfoSum(String infoSum) {
		this.infoSum = infoSum;
	}

	public String getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}
}
