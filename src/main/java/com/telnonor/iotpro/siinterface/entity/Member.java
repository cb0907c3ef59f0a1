/*
 * Member element of the SI4104 and SI4130 requests: operation type, mobile, edit date and a nested
 * Products element, bound to XML by XStream aliases. It has setters but no getters, so values go
 * in through the constructor or the setters and come out through XML writing.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 成员: Member element of the SI4104 and SI4130 requests. service.vo.Member extends this class.
 */
public class Member {
	@XStreamAlias("OptType")
	private String optType;
	@XStreamAlias("Mobile")
	private String mobile;
	@XStreamAlias("EditDate")
	private String editDate;
	@XStreamAlias("Products")
	private Products products;

	public Member() {
	}

	/**
	 * Any argument may be null; service.vo.Member passes null products and sends its service
	 * instead.
	 */
	public Member(String optType, String mobile, String editDate, Products products) {
		this.optType = optType;
		this.mobile = mobile;
		this.editDate = editDate;
		this.products = products;
	}

	public void setOptType(String optType) {
		this.optType = optType;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setProducts(Products products) {
		this.products = products;
	}
}
