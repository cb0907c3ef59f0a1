package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * Products element of an SI4130 member: repeated Product elements without a wrapper.
 */
public class Products {
	@XStreamImplicit(itemFieldName = "Product")
	private List<Product> productList;

	public void setProductList(List<Product> productList) {
		this.productList = productList;
	}
}
