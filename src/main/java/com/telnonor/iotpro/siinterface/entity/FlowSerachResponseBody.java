/*
 * Holds the remaining balances from a flow query, read from GiftLeftCount and AllInLeftValues as
 * raw strings.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class FlowSerachResponseBody {
	/**
	 * Values are not parsed into numbers here, so their units and format are whatever the reply
	 * sends.
	 */
	@XStreamAlias("GiftLeftCount")
	private String giftLeftCount;
	@XStreamAlias("AllInLeftValues")
	private String allInLeftValues;

	public String getGiftLeftCount() {
		return giftLeftCount;
	}

	public void setGiftLeftCount(String giftLeftCount) {
		this.giftLeftCount = giftLeftCount;
	}

	public String getAllInLeftValues() {
		return allInLeftValues;
	}

	public void setAllInLeftValues(String allInLeftValues) {
		this.allInLeftValues = allInLeftValues;
	}
}
