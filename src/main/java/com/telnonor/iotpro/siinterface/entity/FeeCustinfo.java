/*
 * Custinfo element of the SI4124 fee query, carrying customer id, enterprise code, customer type
 * and mobile. It has no getters, so it is written out through its aliased fields.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Custinfo element of the SI4124 fee query. adc.entity.FeeCustinfo extends this class.
 */
public class FeeCustinfo {
	@XStreamAlias("Custid")
	private String custid;
	@XStreamAlias("ECcode")
	private String eccode;
	@XStreamAlias("Custtype")
	private String custtype;
	@XStreamAlias("Mobile")
	private String mobile;

	public FeeCustinfo() {
	}

	/**
	 * The parameter order (custid, custtype, mobile, eccode) differs from the field order, so
	 * callers must pass the enterprise code last.
	 */
	public FeeCustinfo(String custid, String custtype, String mobile, String eccode) {
		this.custid = custid;
		this.custtype = custtype;
		this.mobile = mobile;
		this.eccode = eccode;
	}
}
