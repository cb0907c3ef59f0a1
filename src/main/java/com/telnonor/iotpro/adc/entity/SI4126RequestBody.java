/*
 * Holds the user identifier that XStream reads or writes as the Userno element inside the SI4126
 * request Body.
 */
package com.telnonor.iotpro.adc.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class SI4126RequestBody {
	/**
	 * 用户标识
	 */
	@XStreamAlias("Userno")
	private String userno;

	public String getUserno() {
		return userno;
	}

	public void setUserno(String userno) {
		this.userno = userno;
	}
}
