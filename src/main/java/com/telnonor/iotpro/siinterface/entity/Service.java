/*
 * Builds one Service element of an SI4130 product's services: a service code and a nested Params
 * element, both set through setters and written by XStream.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Service item of Services_menberToPool (SI4130).
 */
@XStreamAlias("Service")
public class Service {
	@XStreamAlias("ServiceCode")
	private String serviceCode;
	@XStreamAlias("Params")
	private Params params;

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	public void setParams(Params params) {
		this.params = params;
	}
}
