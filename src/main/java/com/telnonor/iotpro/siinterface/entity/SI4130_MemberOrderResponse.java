/*
 * Receives the SI4130 member-order reply through XStream, which fills each field from an element
 * directly under the root; only getters expose them.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * SI4130 reply: the result fields sit directly under the root.
 */
@XStreamAlias("MemberOrderResponse")
public class SI4130_MemberOrderResponse {
	/**
	 * Converted to an int, so a ResultCode that is not a whole number fails the conversion; if the
	 * element is absent, the field stays 0.
	 */
	@XStreamAlias("ResultCode")
	private int resultCode;
	@XStreamAlias("ResultMessage")
	private String resultMessage;
	@XStreamAlias("CrmApplyCode")
	private String crmApplyCode;

	public int getResultCode() {
		return resultCode;
	}

	public String getResultMessage() {
		return resultMessage;
	}

	public String getCrmApplyCode() {
		return crmApplyCode;
	}
}
