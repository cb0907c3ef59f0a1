/*
 * Root OptPackagesResponse element holding the inherited result fields and an
 * OptPackagesResponseBody.
 */
package com.telnonor.iotpro.adc.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("OptPackagesResponse")
public class OptPackagesResponse extends ResultResponse{
	
	/**
	 * This field has no alias, so it is written and read as a responseBody element, and the XML
	 * must use that exact name.
	 */
	private OptPackagesResponseBody responseBody;

	/**
	 * @return the responseBody
	 */
	public OptPackagesResponseBody getResponseBody() {
		return responseBody;
	}

	/**
	 * @param responseBody the responseBody to set
	 */
	public void setResponseBody(OptPackagesResponseBody responseBody) {
		this.responseBody = responseBody;
	}
	
}
