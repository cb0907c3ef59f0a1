/*
 * Holds the ServNumber and Type strings sent inside a flow search request's BODY element.
 */
package com.telnonor.iotpro.adc.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * When this class is nested as a field, its element name comes from the BODY alias on
 * FlowSerachRequest. This class alias only applies when the body is serialized on its own.
 */
@XStreamAlias("FlowSerachRequest")
public class FlowSerachRequestBody {
	@XStreamAlias("ServNumber")
	private String servNumber;
	@XStreamAlias("Type")
	private String type;
	
	
	public FlowSerachRequestBody(String servNumber, String type) {
		this.servNumber = servNumber;
		this.type = type;
	}
	
	
	public String getServNumber() {
		return servNumber;
	}
	public void setServNumber(String servNumber) {
		this.servNumber = servNumber;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	
}
