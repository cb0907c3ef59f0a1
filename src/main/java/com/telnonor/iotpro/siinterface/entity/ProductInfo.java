/*
 * Carries one ProductInfo item that XStream fills by reflection from the SI036 reply. Only getters
 * are declared, so callers read the three values and never set them.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * ProductInfo item of the SI036 reply.
 */
public class ProductInfo {
	@XStreamAlias("Region")
	private String region;
	@XStreamAlias("ProductCode")
	private String productCode;
	@XStreamAlias("SubsProdid")
	private String subsProdid;

	public String getRegion() {
		return region;
	}

	public String getProductCode() {
		return productCode;
	}

	public String getSubsProdid() {
		return subsProdid;
	}
}
