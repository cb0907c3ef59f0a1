/*
 * Holds the GiftLeftCount and AllInLeftValues values of a flow search response's BODY as raw
 * strings, leaving any numeric conversion to callers.
 */
package com.telnonor.iotpro.adc.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class FlowSerachResponseBody {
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
