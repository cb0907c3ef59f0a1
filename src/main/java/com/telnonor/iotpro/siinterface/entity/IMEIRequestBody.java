/*
 * Carries the mobile number for an IMEI query, and since the field has no alias, its element takes
 * the field's own name, MobileNo.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * IMEI原请求码
 *
 */
@XStreamAlias("IMEIRequest")
public class IMEIRequestBody {
	/**
	 * 手机号码
	 */
	private String MobileNo;

	public String getMobileNo() {
		return MobileNo;
	}

	public void setMobileNo(String mobileNo) {
		MobileNo = mobileNo;
	}
	
}
