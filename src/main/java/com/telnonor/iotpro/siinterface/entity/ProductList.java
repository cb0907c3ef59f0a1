/*
 * Describes one product entry of an order for XStream: operation and effect types, a product code,
 * member id, package code, customer info and the services to apply. Services can travel either as
 * one Services child or as a list whose entries each become a repeated Services element. Both
 * argument constructors fill only the single field.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class ProductList {
	@XStreamAlias("OpType")
	private String opType;
	@XStreamAlias("EffectType")
	private String effType;
	@XStreamAlias("SuPrdCode")
	private String suPrdCode;
	@XStreamAlias("SubSprodId")
	private String subSprodId;
	@XStreamAlias("Services")
	private Services services;
	@XStreamAlias("CustInfo")
	private CustInfo custInfo;
	
	/**
	 * Implicit collection: each entry is written as a sibling Services element with no wrapper,
	 * and a null or empty list writes nothing.
	 */
	@XStreamImplicit(itemFieldName = "Services") private List<Services> servicesList;
	@XStreamAlias("PackageCode")
	private String PackageCode;
	
	public String getPackageCode() {
		return PackageCode;
	}
	public void setPackageCode(String packageCode) {
		// The field name starts upper-case, so this bare assignment reaches the field even though
		// there is no this. prefix.
		PackageCode = packageCode;
	}
	public List<Services> getServicesList() {
		return servicesList;
	}
	public void setServicesList(List<Services> servicesList) {
		this.servicesList = servicesList;
	}
	public ProductList(){}
	/**
	 * effType is the last parameter even though it is declared second. subSprodId, servicesList
	 * and PackageCode stay null.
	 */
	public ProductList(String opType, String suPrdCode, Services services,
			CustInfo custInfo,String effType) {
		super();
		this.opType = opType;
		this.effType = effType;
		this.suPrdCode = suPrdCode;
		this.services = services;
		this.custInfo = custInfo;
	}
	
	/**
	 * This form also leaves services and effType null, and XStream skips null fields, so no
	 * Services or EffectType element is written.
	 */
	public ProductList(String opType, String suPrdCode,
			CustInfo custInfo) {
		super();
		this.opType = opType;
		this.suPrdCode = suPrdCode;
		this.custInfo = custInfo;
	}
	
	
	public String getOpType() {
		return opType;
	}
	public void setOpType(String opType) {
		this.opType = opType;
	}
	public String getSuPrdCode() {
		return suPrdCode;
	}
	public void setSuPrdCode(String suPrdCode) {
		this.suPrdCode = suPrdCode;
	}
	public String getSubSprodId() {
		return subSprodId;
	}
	public void setSubSprodId(String subSprodId) {
		this.subSprodId = subSprodId;
	}
	public Services getServices() {
		return services;
	}
	public void setServices(Services services) {
		this.services = services;
	}
	public CustInfo getCustInfo() {
		return custInfo;
	}
	public void setCustInfo(CustInfo custInfo) {
		this.custInfo = custInfo;
	}
	public String getEffType() {
		return effType;
	}
	public void setEffType(String effType) {
		this.effType = effType;
	}
	
	

}
