/*
 * Request body carrying the SICode and ECPrdCode elements of the MemberSubprodutQueryRequest
 * message.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class SI036ReqBody {
	@XStreamAlias("SICode")
	private String siCode;
	@XStreamAlias("ECPrdCode")
	private String ecPrdCode;
	/**
	 * This is the only constructor, so both codes are supplied up front; there is no no-argument
	 * form.
	 */
	public SI036ReqBody(String siCode, String ecPrdCode) {
		super();
		this.siCode = siCode;
		this.ecPrdCode = ecPrdCode;
	}
	public String getSiCode() {
		return siCode;
	}
	public void setSiCode(String siCode) {
		this.siCode = siCode;
	}
	public String getEcPrdCode() {
		return ecPrdCode;
	}
	public void setEcPrdCode(String ecPrdCode) {
		this.ecPrdCode = ecPrdCode;
	}

	
	
}
