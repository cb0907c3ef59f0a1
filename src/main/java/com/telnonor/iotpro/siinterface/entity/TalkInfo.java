/*
 * Holds one TalkInfo record of place, type, destination number, tags, start time, period, sums and
 * total count, all as Strings mapped by XStream.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("TalkInfo")
public class TalkInfo {
	/**
	 * No field has an alias, so each field name is used as the element name, and the XML must use
	 * the same capitalised spelling, Type included.
	 */
	private String Place;
	private String Type;
	private String DestNo;
	private String Tags;
	private String StartTime;
	private String Period;
	private String TransferSum;
	private String LongSum;
	private String TotalCount;
	public String getPlace() {
		return Place;
	}
	/**
	 * The parameter differs from the field only in case, so the bare assignment writes the field.
	 */
	public void setPlace(String place) {
		Place = place;
	}
	public String getType() {
		return Type;
	}
	public void setType(String type) {
		Type = type;
	}
	public String getDestNo() {
		return DestNo;
	}
	public void setDestNo(String destNo) {
		DestNo = destNo;
	}
	public String getTags() {
		return Tags;
	}
	public void setTags(String tags) {
		Tags = tags;
	}
	public String getStartTime() {
		return StartTime;
	}
	public void setStartTime(String startTime) {
		StartTime = startTime;
	}
	public String getPeriod() {
		return Period;
	}
	public void setPeriod(String period) {
		Period = period;
	}
	public String getTransferSum() {
		return TransferSum;
	}
	public void setTransferSum(String transferSum) {
		TransferSum = transferSum;
	}
	public String getLongSum() {
		return LongSum;
	}
	public void setLongSum(String longSum) {
		LongSum = longSum;
	}
	/**
	 * Counts, periods and sums are returned as raw text; parsing them is left to callers.
	 */
	public String getTotalCount() {
		return TotalCount;
	}
	public void setTotalCount(String totalCount) {
		TotalCount = totalCount;
	}
	
}
