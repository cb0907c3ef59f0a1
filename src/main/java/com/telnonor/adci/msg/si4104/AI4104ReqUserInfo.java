/*
 * Immutable key/value parameter of an SI4104 service; the APN handler looks for the entry with key
 * APNID.
 */
package com.telnonor.adci.msg.si4104;

/**
 * SI4104 服务参数项（UserInfoMap）
 */
public class AI4104ReqUserInfo {

	private String key;

	private String value;

	public AI4104ReqUserInfo(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
