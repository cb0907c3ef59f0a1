/*
 * Carries the fields of an open or unsubscribe request as strings. With no aliases, the XML tags
 * match the field names SICode, MobileNo, NCode, Stype and Remark.
 */
package com.telnonor.iotpro.siinterface.entity;

public class OpenOrCancelServiceRequestBody {

	
	/**
     * 签约服务识别码
     */
    private String SICode;
	
    /**
	 * 手机号号码
	 */
	private String  MobileNo;
	
	/**
	 * 群组编码
	 */
	private String NCode;
	
	/**
	 * 退订和开通标志
	 * 开通 1 退订 2
	 */
	private String  Stype;
	
	
	/**
	 * 备注
	 */
	private String Remark;


	public String getSICode() {
		return SICode;
	}


	public void setSICode(String sICode) {
		SICode = sICode;
	}


	public String getMobileNo() {
		return MobileNo;
	}


	public void setMobileNo(String mobileNo) {
		MobileNo = mobileNo;
	}


	public String getNCode() {
		return NCode;
	}


	public void setNCode(String nCode) {
		NCode = nCode;
	}


	public String getStype() {
		return Stype;
	}


	/**
	 * The value is stored without any check, so values other than "1" and "2" are kept as given.
	 */
	public void setStype(String stype) {
		Stype = stype;
	}


	public String getRemark() {
		return Remark;
	}


	public void setRemark(String remark) {
		Remark = remark;
	}
	

}
