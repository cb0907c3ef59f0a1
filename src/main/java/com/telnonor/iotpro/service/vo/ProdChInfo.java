/*
 * Describes one product entry on a service number in an XStream-mapped message: ids that link
 * product, sub-product and package, validity times, status, tariff and prices, plus nested lists
 * of services and resources. Each @XStreamAlias sets the XML element name, so the Java field names
 * can differ from the names used on the wire. Every scalar value is a String, so times and prices
 * pass through as text with no parsing, rounding or format check.
 */
package com.telnonor.iotpro.service.vo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.List;

/**
 * The class alias takes effect only once the XStream instance has processed this class's
 * annotations, for example through processAnnotations. Otherwise XStream names the element after
 * the fully qualified class name.
 */
@XStreamAlias("ProdChInfo")
public class ProdChInfo {
	/**
	 * XStream matches tags by the alias, not by the field name, so a field can be renamed freely
	 * but its alias must stay exactly as is.
	 */
	@XStreamAlias("ServNumber")
	private String servNumber;
	@XStreamAlias("SubSprodId")
	private String subSprodId;
	@XStreamAlias("ProdId")
	private String prodId;
	@XStreamAlias("Presenttype")
	private String presenttype;
	@XStreamAlias("PresentObj")
	private String presentObj;
	@XStreamAlias("PrtSubSprodId")
	private String prtSubSprodId;
	@XStreamAlias("SolutionId")
	private String solutionId;
	/**
	 * Unlike most aliases here, this one starts in lowercase, as do prodStatus and tariffitemName.
	 * Matching is case-sensitive, so an incoming PackageProdId tag would not map to this field.
	 */
	@XStreamAlias("packageProdId")
	private String packageProdId;
	@XStreamAlias("ProdType")
	private String prodType;
	/**
	 * The aliases read BegiTime and Endtime and match the field spellings. Correcting either alias
	 * would change the tag XStream expects and writes.
	 */
	@XStreamAlias("BegiTime")
	private String begiTime;
	@XStreamAlias("Endtime")
	private String endtime;
	@XStreamAlias("prodStatus")
	private String prodStatus;
	@XStreamAlias("TariffitemId")
	private String tariffitemId;
	@XStreamAlias("tariffitemName")
	private String tariffitemName;
	/**
	 * Prices are kept as text, so values such as 10.00 and 10 stay distinct and are never compared
	 * or rounded here.
	 */
	@XStreamAlias("StandPrice")
	private String standPrice;
	@XStreamAlias("SalePrice")
	private String salePrice;
	/**
	 * Under XStream's default collection handling, this becomes a SubServiceEntityList element
	 * with one child per Service, named by that class's alias. A null list writes no element.
	 */
	@XStreamAlias("SubServiceEntityList")
	private List<Service> subServiceEntityList;
	@XStreamAlias("ResourceList")
	private List<Resource> resourceList;

	@XStreamAlias("GrpProdCode")
	private String grpProdCode;

	public String getGrpProdCode() {
		return grpProdCode;
	}

	public void setGrpProdCode(String grpProdCode) {
		this.grpProdCode = grpProdCode;
	}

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

	/**
	 * Returns the stored list itself, not a copy, so edits by the caller change this object.
	 */
	public List<Service> getSubServiceEntityList() {
		return subServiceEntityList;
	}

	public void setSubServiceEntityList(List<Service> subServiceEntityList) {
		this.subServiceEntityList = subServiceEntityList;
	}

	public List<Resource> getResourceList() {
		return resourceList;
	}

	public void setResourceList(List<Resource> resourceList) {
		this.resourceList = resourceList;
	}

}
