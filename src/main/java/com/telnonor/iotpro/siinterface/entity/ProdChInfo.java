/*
 * Carries one product held by a member, as read or written through XStream: member, product, giver
 * and solution identifiers, product type and status, a validity window, a tariff item with
 * standard and sale price, and nested lists of services and resources. Every scalar stays a
 * String, prices and times included, so no format or numeric check happens here and callers must
 * parse values themselves. Access is only through paired getters and setters, with no shared state
 * and no required call order.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.List;

/**
 * The class alias sets the element name XStream uses for this type in place of its qualified Java
 * class name.
 */
@XStreamAlias("ProdChInfo")
public class ProdChInfo {
	/**
	 * Element names are case-sensitive and not uniform: most start upper-case, but packageProdId,
	 * prodStatus and tariffitemName are lower-case, and BegiTime and Endtime are spelled exactly
	 * as shown. Changing an alias stops it matching the other side's XML.
	 */
	@XStreamAlias("ServNumber")
	private String servNumber;
	 //成员ID
	@XStreamAlias("SubSprodId")
	private String subSprodId;
	 //商品ID
	@XStreamAlias("ProdId")
	private String prodId;
	 //赠送类型
	@XStreamAlias("Presenttype")
	private String presenttype;
	 //赠送对象
	@XStreamAlias("PresentObj")
	private String presentObj;
	 //赠送方成员Id
	@XStreamAlias("PrtSubSprodId")
	private String prtSubSprodId;
	 //赠送方解决方案Id
	@XStreamAlias("SolutionId")
	private String solutionId;
	 //基础商品ID
	@XStreamAlias("packageProdId")
	private String packageProdId;
	 //商品类型
	@XStreamAlias("ProdType")
	private String prodType;
	 //商品拥有生效时间
	@XStreamAlias("BegiTime")
	private String begiTime;
	 //商品拥有结束时间
	@XStreamAlias("Endtime")
	private String endtime;
	 //商品拥有者的状态
	@XStreamAlias("prodStatus")
	private String prodStatus;
	 //资费项Id
	@XStreamAlias("TariffitemId")
	private String tariffitemId;
	//资费项标称
	@XStreamAlias("tariffitemName")
	private String tariffitemName;
	//标准价格
	@XStreamAlias("StandPrice")
	private String standPrice;
	 //销售价格
	@XStreamAlias("SalePrice")
	private String salePrice;
	//商品下服务集合
	@XStreamAlias("SubServiceEntityList")
	private List<Service> subServiceEntityList;
	//商品下资源集合
	@XStreamAlias("ResourceList")
	private List<Resource> resourceList;
	public String getServNumber() {
		return servNumber;
	}
	public void setServNumber(String servNumber) {
		this.servNumber = servNumber;
	}
	public String getSubSprodId() {
		return subSprodId;
	}
	public void setSubSprodId(String subSprodId) {
		this.subSprodId = subSprodId;
	}
	public String getProdId() {
		return prodId;
	}
	public void setProdId(String prodId) {
		this.prodId = prodId;
	}
	public String getPresenttype() {
		return presenttype;
	}
	public void setPresenttype(String presenttype) {
		this.presenttype = presenttype;
	}
	public String getPresentObj() {
		return presentObj;
	}
	public void setPresentObj(String presentObj) {
		this.presentObj = presentObj;
	}
	public String getPrtSubSprodId() {
		return prtSubSprodId;
	}
	public void setPrtSubSprodId(String prtSubSprodId) {
		this.prtSubSprodId = prtSubSprodId;
	}
	public String getSolutionId() {
		return solutionId;
	}
	public void setSolutionId(String solutionId) {
		this.solutionId = solutionId;
	}
	public String getPackageProdId() {
		return packageProdId;
	}
	public void setPackageProdId(String packageProdId) {
		this.packageProdId = packageProdId;
	}
	public String getProdType() {
		return prodType;
	}
	public void setProdType(String prodType) {
		this.prodType = prodType;
	}
	public String getBegiTime() {
		return begiTime;
	}
	public void setBegiTime(String begiTime) {
		this.begiTime = begiTime;
	}
	public String getEndtime() {
		return endtime;
	}
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
	public String getProdStatus() {
		return prodStatus;
	}
	public void setProdStatus(String prodStatus) {
		this.prodStatus = prodStatus;
	}
	public String getTariffitemId() {
		return tariffitemId;
	}
	public void setTariffitemId(String tariffitemId) {
		this.tariffitemId = tariffitemId;
	}
	public String getTariffitemName() {
		return tariffitemName;
	}
	public void setTariffitemName(String tariffitemName) {
		this.tariffitemName = tariffitemName;
	}
	/**
	 * Prices are returned as the raw element text; if the StandPrice or SalePrice element is
	 * absent, the field stays null rather than becoming zero.
	 */
	public String getStandPrice() {
		return standPrice;
	}
	public void setStandPrice(String standPrice) {
		this.standPrice = standPrice;
	}
	public String getSalePrice() {
		return salePrice;
	}
	public void setSalePrice(String salePrice) {
		this.salePrice = salePrice;
	}
	public List<Service> getSubServiceEntityList() {
		return subServiceEntityList;
	}
	public void setSubServiceEntityList(List<Service> subServiceEntityList) {
		this.subServiceEntityList = subServiceEntityList;
	}
	/**
	 * ResourceList is wrapped the same way, and it is also null when the element is absent.
	 */
	public List<Resource> getResourceList() {
		return resourceList;
	}
	public void setResourceList(List<Resource> resourceList) {
		this.resourceList = resourceList;
	}
	
	
}
