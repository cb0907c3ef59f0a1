/*
 * Body of the PULSEREQUEST message built for SI4104Req, carrying two codes, an order number and a
 * list of members. Constructors set the scalar values, and the member list is attached afterwards.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class SI4104ReqBody {
	
	@XStreamAlias("ECCode")
	private String ecCode;
	
	@XStreamAlias("PrdOrdNum")
	private String prdOrdNum;
	
	/**
	 * Members are written as repeated Member elements directly inside BODY with no wrapper, so a
	 * null or empty list produces no Member element at all.
	 */
	@XStreamImplicit(itemFieldName="Member")
	private List<Member> memberList;
    
	@XStreamAlias("AreaCode")
	private String areaCode;
    
	public SI4104ReqBody() {
		super();
	}

	/**
	 * No constructor sets memberList; it stays null until setMemberList is called.
	 */
	public SI4104ReqBody(String ecCode,String prdOrdNum,String areaCode) {
		super();
		this.ecCode = ecCode;
		this.prdOrdNum = prdOrdNum;
		this.areaCode = areaCode;
	}
	
	/**
	 * The two-argument form leaves areaCode null, so no AreaCode element is written.
	 */
	public SI4104ReqBody(String ecCode,String prdOrdNum) {
		super();
		this.ecCode = ecCode;
		this.prdOrdNum = prdOrdNum;
	}
	
	/*
	 *  企业代码
	 */
	public String getEcCode() {
		return ecCode;
	}
	public void setEcCode(String ecCode) {
		this.ecCode = ecCode;
	}
	
	/*
	 *  产品订单号 
	 */
	public String getPrdOrdNum() {
		return prdOrdNum;
	}
	public void setPrdOrdNum(String prdOrdNum) {
		this.prdOrdNum = prdOrdNum;
	}
	
	/*
	 * 	企业所在地区代码，由行业应用提供
	 */
	public String getAreaCode() {
		return areaCode;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public List<Member> getMemberList() {
		return memberList;
	}

	public void setMemberList(List<Member> memberList) {
		this.memberList = memberList;
	}

	
    
    
}
