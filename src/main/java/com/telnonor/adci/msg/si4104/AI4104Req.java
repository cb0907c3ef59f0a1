/*
 * Request model for SI4104 member operations: group code, product order number, area code and a
 * list of members.
 */
package com.telnonor.adci.msg.si4104;

import java.util.ArrayList;
import java.util.List;

/**
 * SI4104 成员操作请求（PULSEREQUEST/BODY）
 */
public class AI4104Req {

	private String ecCode;

	private String prdOrdNum;

	private String areaCode;

	/**
	 * Starts empty and grows only through addMember. The APN handler reads the first member, so at
	 * least one member must be added before the request is sent.
	 */
	private List<AI4104ReqMember> member = new ArrayList<AI4104ReqMember>();

	public String getEcCode() {
		return ecCode;
	}

	public void setEcCode(String ecCode) {
		this.ecCode = ecCode;
	}

	public String getPrdOrdNum() {
		return prdOrdNum;
	}

	public void setPrdOrdNum(String prdOrdNum) {
		this.prdOrdNum = prdOrdNum;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	/**
	 * Returns the live list, so changes a caller makes to it affect this request.
	 */
	public List<AI4104ReqMember> getMember() {
		return member;
	}

	public void addMember(AI4104ReqMember member) {
		this.member.add(member);
	}
}
