/*
 * Maps one Giftinfo XML element onto sixteen String fields, each bound by an alias that is the
 * field name with its first letter capitalised. Every value stays as raw text, so amounts, dates
 * and flags must be parsed by whoever reads them. An absent element leaves its field null. The
 * class is Serializable and holds only Strings, so instances go through Java serialization with no
 * extra handling.
 */
package com.telnonor.iotpro.adc.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/**
 * Giftinfo names the element when an instance is a root or a collection item; when the instance is
 * held in a plain field, that field's alias is used instead.
 */
@XStreamAlias("Giftinfo")
public class Si4133ResponseBodyInfoListGiftinfo implements Serializable {

	@XStreamAlias("Pkgid")
	private String pkgid;
	
	@XStreamAlias("Pkgname")
	private String pkgname;
	
	@XStreamAlias("Prodid")
	private String prodid;
	
	@XStreamAlias("Prodname")
	private String prodname;
	
	@XStreamAlias("Resclass")
	private String resclass;
	
	@XStreamAlias("Restypeid")
	private String restypeid;
	
	@XStreamAlias("Restypename")
	private String restypename;
	
	@XStreamAlias("Resunit")
	private String resunit;
	
	/**
	 * Resources and Leavings are kept as text, so parse them before comparing: as strings "10"
	 * sorts before "9".
	 */
	@XStreamAlias("Resources")
	private String resources;
	
	@XStreamAlias("Leavings")
	private String leavings;
	
	/**
	 * Enddate stays an unparsed string in whatever format the reply carries; no date conversion
	 * happens here.
	 */
	@XStreamAlias("Enddate")
	private String enddate;
	
	/**
	 * Isgifttransfer is the raw flag text with no boolean conversion, so an empty element gives an
	 * empty string rather than false.
	 */
	@XStreamAlias("Isgifttransfer")
	private String isgifttransfer;
	
	@XStreamAlias("Flowratetype")
	private String flowratetype;
	
	@XStreamAlias("Flowratename")
	private String flowratename; 
	
	@XStreamAlias("Servicecode")
	private String servicecode; 
	
	@XStreamAlias("Customername")
	private String customername; 

	public String getPkgid() {
		return pkgid;
	}

	public void setPkgid(String pkgid) {
		this.pkgid = pkgid;
	}

	public String getPkgname() {
		return pkgname;
	}

	public void setPkgname(String pkgname) {
		this.pkgname = pkgname;
	}

	public String getProdid() {
		return prodid;
	}

	public void setProdid(String prodid) {
		this.prodid = prodid;
	}

	public String getProdname() {
		return prodname;
	}

	public void setProdname(String prodname) {
		this.prodname = prodname;
	}

	public String getResclass() {
		return resclass;
	}

	public void setResclass(String resclass) {
		this.resclass = resclass;
	}

	public String getRestypeid() {
		return restypeid;
	}

	public void setRestypeid(String restypeid) {
		this.restypeid = restypeid;
	}

	public String getRestypename() {
		return restypename;
	}

	public void setRestypename(String restypename) {
		this.restypename = restypename;
	}

	public String getResunit() {
		return resunit;
	}

	public void setResunit(String resunit) {
		this.resunit = resunit;
	}

	public String getResources() {
		return resources;
	}

	public void setResources(String resources) {
		this.resources = resources;
	}

	public String getLeavings() {
		return leavings;
	}

	public void setLeavings(String leavings) {
		this.leavings = leavings;
	}

	public String getEnddate() {
		return enddate;
	}

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public String getIsgifttransfer() {
		return isgifttransfer;
	}

	public void setIsgifttransfer(String isgifttransfer) {
		this.isgifttransfer = isgifttransfer;
	}

	public String getFlowratetype() {
		return flowratetype;
	}

	public void setFlowratetype(String flowratetype) {
		this.flowratetype = flowratetype;
	}

	public String getFlowratename() {
		return flowratename;
	}

	public void setFlowratename(String flowratename) {
		this.flowratename = flowratename;
	}

	public String getServicecode() {
		return servicecode;
	}

	public void setServicecode(String servicecode) {
		this.servicecode = servicecode;
	}

	public String getCustomername() {
		return customername;
	}

	public void setCustomername(String customername) {
		this.customername = customername;
	}
}
