/*
 * Holds the User element that XStream writes under CustInfo in an SI4130 request: three codes set
 * through setters, followed by the members.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * User element under CustInfo in the SI4130 request.
 */
public class User {
	@XStreamAlias("ECPrdCode")
	private String eCPrdCode;
	@XStreamAlias("ProductCode")
	private String productCode;
	@XStreamAlias("SyAppCode")
	private String syAppCode;
	/**
	 * Implicit collection: each Member is written as a sibling Member element directly under User,
	 * with no wrapping element; a null list writes no Member at all.
	 */
	@XStreamImplicit(itemFieldName = "Member")
	private List<Member> memberList;

	public void seteCPrdCode(String eCPrdCode) {
		this.eCPrdCode = eCPrdCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setSyAppCode(String syAppCode) {
		this.syAppCode = syAppCode;
	}

	public void setMemberList(List<Member> memberList) {
		this.memberList = memberList;
	}
}
