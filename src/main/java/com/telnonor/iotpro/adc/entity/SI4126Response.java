/*
 * Maps the PerBalnceResponse reply for SI4126, extending ADCResultVO and adding the payload read
 * from the Body element.
 */
package com.telnonor.iotpro.adc.entity;

import com.telnonor.iotpro.service.vo.ADCResultVO;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("PerBalnceResponse")
public class SI4126Response extends ADCResultVO {

	@XStreamAlias("Body")
	private SI4126ResponseBody body;

	public SI4126ResponseBody getBody() {
		return body;
	}

	public void setBody(SI4126ResponseBody body) {
		this.body = body;
	}

}
