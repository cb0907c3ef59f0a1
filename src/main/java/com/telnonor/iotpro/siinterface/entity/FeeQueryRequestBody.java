/*
 * Holds the fee query content: customer info as Custinfo, an order sequence as Orderseq, and
 * repeated Prodchinfolist elements. Its constructors fill it either from ready objects or from
 * bare customer fields.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * FeeQueryRequestBody
 */
public class FeeQueryRequestBody {

	@XStreamAlias("Custinfo")
	private FeeCustinfo custInfo;

	@XStreamAlias("Orderseq")
	private String orderseq;

	/**
	 * Implicit list, so each FeeProdchinfo is written directly as a Prodchinfolist element, and a
	 * null list produces none.
	 */
	@XStreamImplicit(itemFieldName="Prodchinfolist")
	private List<FeeProdchinfo> prodchinfolist;

	public FeeQueryRequestBody() {
	}

	public FeeQueryRequestBody(String orderseq, FeeCustinfo custInfo,
							   List<FeeProdchinfo> prodchinfolist) {
		super();
		this.custInfo = custInfo;
		this.orderseq = orderseq;
		this.prodchinfolist = prodchinfolist;
	}

	/**
	 * Builds the Custinfo from the given id, type and mobile with its fourth argument null, and
	 * leaves prodchinfolist null. Here orderseq is the last argument, but in the three-argument
	 * constructor it is the first.
	 */
	public FeeQueryRequestBody(String custId, String custType, String mobile, String orderseq) {
		this.custInfo = new FeeCustinfo(custId,custType,mobile,null);
		this.orderseq=orderseq;
	}

	public FeeCustinfo getCustInfo() {
		return custInfo;
	}

	public void setCustInfo(FeeCustinfo custInfo) {
		this.custInfo = custInfo;
	}

	public String getOrderseq() {
		return orderseq;
	}

	public void setOrderseq(String orderseq) {
		this.orderseq = orderseq;
	}

	public List<FeeProdchinfo> getProdchinfolist() {
		return prodchinfolist;
	}

	public void setProdchinfolist(List<FeeProdchinfo> prodchinfolist) {
		this.prodchinfolist = prodchinfolist;
	}

}
