/*
 * Maps the BODY of the SI4104 reply for XStream: enterprise code, order number, result text, and
 * the Member elements that repeat directly under BODY. Only getters are provided, so the values
 * are set by XStream during reading.
 */
package com.telnonor.iotpro.adc.entity;

import com.telnonor.iotpro.service.vo.Member;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * BODY of the SI4104 PULSERESPONSE.
 */
public class PulseResponseBody {
	@XStreamAlias("ECCode")
	private String ecCode;
	@XStreamAlias("PrdOrdNum")
	private String prdOrdNum;
	@XStreamAlias("Result")
	private String result;
	/**
	 * Implicit means each Member element sits directly inside BODY, with no wrapping list element.
	 */
	@XStreamImplicit(itemFieldName = "Member")
	private List<Member> member;

	public String getEcCode() {
		return ecCode;
	}

	public String getPrdOrdNum() {
		return prdOrdNum;
	}

	public String getResult() {
		return result;
	}

	public List<Member> getMember() {
		return member;
	}
}
