package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The IMSI field has no alias, so its element takes the field's own name, IMSI.
 */
@XStreamAlias("ICCIDRequest")
public class ICCIDRequestBody {
	/**
	 * ICCID原请求码
	 */
	private String IMSI;

	public ICCIDRequestBody() {
	}

	/**
	 * Stores the value unchecked, null included.
	 */
	public ICCIDRequestBody(String IMSI) {
		this.IMSI = IMSI;
	}

	public String getIMSI() {
		return IMSI;
	}

	public void setIMSI(String iMSI) {
		IMSI = iMSI;
	}
}
