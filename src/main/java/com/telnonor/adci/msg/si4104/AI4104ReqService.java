/*
 * One service of an SI4104 member, holding its code, its name and its key/value parameter list.
 */
package com.telnonor.adci.msg.si4104;

import java.util.List;

/**
 * SI4104 成员服务（Service）
 */
public class AI4104ReqService {

	/** 服务编码 */
	private String code;

	/** 服务名称 */
	private String name;

	/** 服务参数项 */
	private List<AI4104ReqUserInfo> userInfoList;

	public void setCode(String code) {
		this.code = code;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Null until it is set. The APN handler iterates this list directly, so it must be set before
	 * the request is handled.
	 */
	public List<AI4104ReqUserInfo> getUserInfoList() {
		return userInfoList;
	}

	public void setUserInfoList(List<AI4104ReqUserInfo> userInfoList) {
		this.userInfoList = userInfoList;
	}
}
