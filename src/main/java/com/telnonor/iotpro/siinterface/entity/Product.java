/*
 * Holds one Product element of an SI4130 member order for XStream to write. Each field is filled
 * through its setter and written under its alias. Services nests a further element. There are no
 * getters, so the values leave the object only when XStream reads the fields by reflection during
 * serialization.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Product element of an SI4130 member.
 */
public class Product {
	@XStreamAlias("OptType")
	private String optType;
	@XStreamAlias("MemberNum")
	private String memberNum;
	@XStreamAlias("ProductCode")
	private String productCode;
	@XStreamAlias("PackProdid")
	private String packProdid;
	@XStreamAlias("PayFlag")
	private String payFlag;
	@XStreamAlias("EffType")
	private String effType;
	@XStreamAlias("UseCycle")
	private String useCycle;
	/**
	 * Written as a nested Services element whose content comes from the annotations of
	 * Services_menberToPool.
	 */
	@XStreamAlias("Services")
	private Services_menberToPool services;

	public void setOptType(String optType) {
		this.optType = optType;
	}

	public void setMemberNum(String memberNum) {
		this.memberNum = memberNum;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setPackProdid(String packProdid) {
		this.packProdid = packProdid;
	}

	public void setPayFlag(String payFlag) {
		this.payFlag = payFlag;
	}

	public void setEffType(String effType) {
		this.effType = effType;
	}

	public void setUseCycle(String useCycle) {
		this.useCycle = useCycle;
	}

	public void setServices(Services_menberToPool services) {
		this.services = services;
	}
}
