/*
 * Wraps an ADC provisioning body so that XStream writes it under an ADCProvisioningRequest root,
 * with the body as a BODY child element.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * ADC Provisioning Request
 * class 
 */
@XStreamAlias("ADCProvisioningRequest")
public class ADCProvisioningRequest {
	@XStreamAlias("BODY")
	private ADCProvisioningRequestBody body;

	/**
	 * Only constructor, so the body is supplied when the wrapper is created.
	 */
	public ADCProvisioningRequest(ADCProvisioningRequestBody body) {
		super();
		this.body = body;
	}

	public ADCProvisioningRequestBody getBody() {
		return body;
	}

	public void setBody(ADCProvisioningRequestBody body) {
		this.body = body;
	}
}
