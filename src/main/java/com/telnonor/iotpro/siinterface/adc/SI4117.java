/*
 * A plain bean with getter and setter pairs for giftLeftCount and allInLeftValues, both kept as
 * strings.
 */
package com.telnonor.iotpro.siinterface.adc;

public class SI4117 {
	private String mp;
	private String giftLeftCount;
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
