/*
 * Groups the products of one user in a fee query response. Each FeeProdchinfo arrives as a
 * repeated lowercase prodchinfolist element with no wrapper, unlike the capitalised name used in
 * the request.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * The type Fee userinfo.
 */
public class FeeUserinfo {
	@XStreamImplicit(itemFieldName="prodchinfolist")
	private List<FeeProdchinfo> prodchinfolist;

	public List<FeeProdchinfo> getProdchinfolist() {
		return prodchinfolist;
	}

	public void setProdchinfolist(List<FeeProdchinfo> prodchinfolist) {
		this.prodchinfolist = prodchinfolist;
	}
}
