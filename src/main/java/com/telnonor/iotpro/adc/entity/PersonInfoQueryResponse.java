package com.telnonor.iotpro.adc.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The root tag is SubInfoQueryResponse, not the class name. Result fields come from
 * ResultResponse.
 */
@XStreamAlias("SubInfoQueryResponse")
public class PersonInfoQueryResponse extends ResultResponse {
	@XStreamAlias("SubInfo")
	private SubInfo subInfo;

	/**
	 * @return the subInfo
	 */
	public SubInfo getSubInfo() {
		return subInfo;
	}

	/**
	 * @param subInfo the subInfo to set
	 */
	public void setSubInfo(SubInfo subInfo) {
		this.subInfo = subInfo;
	}

	
	
}
