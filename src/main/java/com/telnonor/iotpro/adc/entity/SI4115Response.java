/*
 * Maps the ProductFeeResponse reply for SI4115, adding a body to the fields inherited from
 * ADCResultVO.
 */
package com.telnonor.iotpro.adc.entity;

import com.telnonor.iotpro.service.vo.ADCResultVO;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ProductFeeResponse")
public class SI4115Response extends ADCResultVO {

	/**
	 * The element name is uppercase BODY, unlike the Body used by SI4126, and XML names are
	 * case-sensitive.
	 */
	@XStreamAlias("BODY")
	private SI4115ResponseBody body;

	public SI4115ResponseBody getBody() {
		return body;
	}

	public void setBody(SI4115ResponseBody body) {
		this.body = body;
	}
	
}
