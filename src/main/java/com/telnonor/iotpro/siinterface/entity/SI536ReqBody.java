/*
 * Body of the OpenOrCancelServiceRequest message. The only constructor sets five string elements
 * together, paired accessors expose them, and no value is validated.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class SI536ReqBody {
	@XStreamAlias("SICode")
	private String siCode;
	
	@XStreamAlias("MobileNo")
	private String mobileNo;
	
	@XStreamAlias("NCode")
	private String nCode;
	
	@XStreamAlias("Stype")
	private String stype;
	
	@XStreamAlias("Remark")
	private String remark;
	
	/**
	 * Arguments follow the field order SICode, MobileNo, NCode, Stype, Remark. XStream writes
	 * fields in declaration order, so reordering the fields changes the element order in the XML.
	 */
	public SI536ReqBody(String siCode, String mobileNo, String nCode,
			String stype, String remark) {
		super();
		this.siCode = siCode;
		this.mobileNo = mobileNo;
		this.nCode = nCode;
		this.stype = stype;
		this.remark = remark;
	}

	public String getSiCode() {
		return siCode;
	}

	public void setSiCode(String siCode) {
		this.siCode = siCode;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	/**
	 * The accessor pair keeps the lower-case n of the field name nCode.
	 */
	public String getnCode() {
		return nCode;
	}

	public void setnCode(String nCode) {
		this.nCode = nCode;
	}

	public String getStype() {
		return stype;
	}

	public void setStype(String stype) {
		this.stype = stype;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	
}
