/*
 * Customer information element with customer id, customer type, enterprise code and a nested User,
 * bound to XML element names by XStream aliases. The two-argument constructor covers the common
 * case, and setters fill the enterprise code and the user.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 客户信息: CustInfo element of the SI4113/SI4114 bodies and of the SI4130 request.
 * service.vo.CustInfo extends this class.
 */
public class CustInfo {
	@XStreamAlias("CustId")
	private String custId;
	@XStreamAlias("CustType")
	private String custType;
	@XStreamAlias("ECCode")
	private String ecCode;
	/**
	 * The nested User is written as its own child element inside CustInfo when it is set.
	 */
	@XStreamAlias("User")
	private User user;

	public CustInfo() {
	}

	/**
	 * Leaves ecCode and user null for callers that set only id and type.
	 */
	public CustInfo(String custId, String custType) {
		this.custId = custId;
		this.custType = custType;
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getCustType() {
		return custType;
	}

	public void setCustType(String custType) {
		this.custType = custType;
	}

	public String getEcCode() {
		return ecCode;
	}

	public void setEcCode(String ecCode) {
		this.ecCode = ecCode;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}
}
