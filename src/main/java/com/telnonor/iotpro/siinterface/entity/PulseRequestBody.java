/*
 * Holds the token that XStream writes as the TOKEN element of a pulse request body.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * BODY of the SI102 PulseRequest.
 */
public class PulseRequestBody {
	@XStreamAlias("TOKEN")
	private String token;

	public void setToken(String token) {
		this.token = token;
	}
}
