/*
 * Represents one account entry of a bill as a Feeinfo element: its type, name, three money
 * amounts, a billing period, and a tariff-item breakdown given as repeated Billfeeinfolist
 * elements. Every value is stored and returned as unparsed text.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * The type Feeinfo.
 * 帐目信息
 */
@XStreamAlias("Feeinfo")
public class Feeinfo {
	@XStreamAlias("Feetype")
	private String feetype; //帐目类型

	@XStreamAlias("FeeName")
	private String feeName; //费用名称

	/**
	 * The receivable fee is not derived from the base amount minus the derated amount, so any
	 * mismatch between the three amounts in the data passes through unchanged.
	 */
	@XStreamAlias("Baceprice")
	private String baceprice; //帐目金额,精确到0.01元

	@XStreamAlias("Derateprice")
	private String derateprice; //帐目减免费用,精确到0.01元

	@XStreamAlias("Fee")
	private String fee; //帐目应收费用,精确到0.01元

	@XStreamAlias("Feenum")
	private String feenum; //月结账期

	/**
	 * Implicit list, so each Billfeeinfo sits directly under Feeinfo as a Billfeeinfolist element,
	 * and if no such elements arrive the list stays null.
	 */
	@XStreamImplicit(itemFieldName="Billfeeinfolist")
	private List<Billfeeinfo> billfeeinfolist;

	public String getFeetype() {
		return feetype;
	}

	public void setFeetype(String feetype) {
		this.feetype = feetype;
	}

	public String getFeeName() {
		return feeName;
	}

	public void setFeeName(String feeName) {
		this.feeName = feeName;
	}

	public String getBaceprice() {
		return baceprice;
	}

	public void setBaceprice(String baceprice) {
		this.baceprice = baceprice;
	}

	public String getDerateprice() {
		return derateprice;
	}

	public void setDerateprice(String derateprice) {
		this.derateprice = derateprice;
	}

	public String getFee() {
		return fee;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public String getFeenum() {
		return feenum;
	}

	public void setFeenum(String feenum) {
		this.feenum = feenum;
	}

	public List<Billfeeinfo> getBillfeeinfolist() {
		return billfeeinfolist;
	}

	public void setBillfeeinfolist(List<Billfeeinfo> billfeeinfolist) {
		this.billfeeinfolist = billfeeinfolist;
	}
	
}
