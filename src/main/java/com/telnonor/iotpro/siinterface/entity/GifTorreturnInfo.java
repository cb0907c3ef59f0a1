/*
 * Holds one billing line as a GifTorreturnInfo element, with identifying text and three money
 * amounts. Each value is an unparsed string with a plain getter and setter.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The type Gif torreturn info.
 */
@XStreamAlias("GifTorreturnInfo")
public class GifTorreturnInfo {
	@XStreamAlias("ProjectName")
	private String projectName; //项目名称
	
	@XStreamAlias("ServType")
	private String servType; //类型
	
	/**
	 * ServID is kept as text, so leading zeros or letters survive unchanged.
	 */
	@XStreamAlias("ServID")
	private String servID; //业务账号
	
	@XStreamAlias("StartTime")
	private String startTime; //接入时间
	
	/**
	 * InfoSum is capitalised here but written as lowercase infoSum in DataInfo, so the two classes
	 * bind different element names.
	 */
	@XStreamAlias("InfoSum")
	private String infoSum; //当月合计
	
	@XStreamAlias("MonthSum")
	private String monthSum; //月租费
	
	/**
	 * TotalCount is not computed from InfoSum and MonthSum, so it holds whatever the message
	 * supplies.
	 */
	@XStreamAlias("TotalCount")
	private String totalCount; //小计

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getServType() {
		return servType;
	}

	public void setServType(String servType) {
		this.servType = servType;
	}

	public String getServID() {
		return servID;
	}

	public void setServID(String servID) {
		this.servID = servID;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getInfoSum() {
		return infoSum;
	}

	public void setInfoSum(String infoSum) {
		this.infoSum = infoSum;
	}

	public String getMonthSum() {
		return monthSum;
	}

	public void setMonthSum(String monthSum) {
		this.monthSum = monthSum;
	}

	public String getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}
}
