package com.telnonor.iotpro.adc.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * BODY of the SI4113 OrderCheckResponse. resultCode is text; callers parse it as an int.
 */
public class OrderCheckResponseBody {
	@XStreamAlias("CrmApplyCode")
	private String crmApplyCode;
	@XStreamAlias("ResultCode")
	private String resultCode;
	@XStreamAlias("Message")
	private String message;

	public String getCrmApplyCode() {
		return crmApplyCode;
	}

	public String getResultCode() {
		return resultCode;
	}

	public String getMessage() {
		return message;
	}
}
