package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * SI036 reply, read as the root: repeated ProductInfo elements without a wrapper.
 * adc.entity.OptPackagesResponseBody extends this class.
 */
@XStreamAlias("MemberSubprodutQueryResponse")
public class SI036RspBody {
	@XStreamImplicit(itemFieldName = "ProductInfo")
	private List<ProductInfo> productInfoList;

	public List<ProductInfo> getProductInfoList() {
		return productInfoList;
	}
}
