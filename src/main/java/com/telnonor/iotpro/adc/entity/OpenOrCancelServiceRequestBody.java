/*
 * Holds the five values of an open-or-cancel service request body as strings. None of the fields
 * carries an XStream alias, so their element names are the field names themselves: SICode,
 * MobileNo, NCode, Stype and Remark. Renaming a field changes the XML produced.
 */
package com.telnonor.iotpro.adc.entity;

public class OpenOrCancelServiceRequestBody {
	private String SICode;
	private String MobileNo;
	private String NCode;
	private String Stype;
	private String Remark;

	public String getSICode() {
		return SICode;
	}
	public void setSICode(String sICode) {
		this.SICode = sICode;
	}
	public String getMobileNo() {
		return MobileNo;
	}
	public void setMobileNo(String mobileNo) {
		this.MobileNo = mobileNo;
	}
	public String getNCode() {
		return NCode;
	}
	public void setNCode(String nCode) {
		this.NCode = nCode;
	}
	public String getStype() {
		return Stype;
	}
	public void setStype(String stype) {
		this.Stype = stype;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		this.Remark = remark;
	}
}
