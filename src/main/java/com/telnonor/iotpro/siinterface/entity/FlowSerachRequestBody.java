/*
 * Holds the flow query parameters, the service number to look up and a type value, written as
 * ServNumber and Type.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * FlowSerachRequestBody
 * class
 */
@XStreamAlias("FlowSerachRequest")
public class FlowSerachRequestBody {
	@XStreamAlias("ServNumber")
	private String servNumber;
	@XStreamAlias("Type")
	private String type;

	/**
	 * Both values are stored as given and neither is checked for null or format.
	 */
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
