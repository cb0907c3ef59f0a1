/*
 * Maps the BODY of the SI4115 reply for XStream, holding the owed charge and the recharge amount
 * as text.
 */
package com.telnonor.iotpro.adc.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * BODY of the SI4115 ProductFeeResponse.
 */
public class SI4115ResponseBody {
	@XStreamAlias("OwingCharge")
	private String owingCharge;
	@XStreamAlias("ReCharge")
	private String reCharge;

	public String getOwingCharge() {
		return owingCharge;
	}

	public String getReCharge() {
		return reCharge;
	}
}
