/*
 * Maps the PerBalnceRequest XML root for SI4126, whose single Body child carries an
 * SI4126RequestBody.
 */
package com.telnonor.iotpro.adc.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 个人余额查询接口
 */
@XStreamAlias("PerBalnceRequest")
public class SI4126Request {

	@XStreamAlias("Body")
	private SI4126RequestBody body;

	public SI4126RequestBody getBody() {
		return body;
	}

	public void setBody(SI4126RequestBody body) {
		this.body = body;
	}

}
