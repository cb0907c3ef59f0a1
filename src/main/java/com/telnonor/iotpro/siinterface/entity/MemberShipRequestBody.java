/*
 * Carries the enterprise code, the product order number and a list of members for a membership
 * request, which XStream writes as ECCode, PrdOrdNum and repeated Member elements.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * 订购关系请求参数
 */
public class MemberShipRequestBody
{

    /**
     * SP企业代码
     */
    @XStreamAlias("ECCode")
    private String ecCode;

    /**
     * 产品订购关系标识
     */
    @XStreamAlias("PrdOrdNum")
    private String prdOrdNum;

    /**
     * This is an implicit collection, so each Member sits directly under the body as its own
     * Member element, with no element wrapping the list.
     */
    @XStreamImplicit(itemFieldName="Member")
    private List<Member> memberList;
    
    /**
     * Leaves memberList null, and XStream skips null fields, so a body built this way has no
     * Member elements.
     */
    public MemberShipRequestBody(String ecCode, String prdOrdNum)
    {
        super();
        this.ecCode = ecCode;
        this.prdOrdNum = prdOrdNum;
    }

	public MemberShipRequestBody(String ecCode, String prdOrdNum, List<Member> memberList) {
		super();
		this.ecCode = ecCode;
		this.prdOrdNum = prdOrdNum;
		this.memberList = memberList;
	}

	/**
	 * Leaves all three fields null until the setters run.
	 */
	public MemberShipRequestBody() {
	}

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

	public List<Member> getMemberList() {
		return memberList;
	}

	public void setMemberList(List<Member> memberList) {
		this.memberList = memberList;
	}

	
    
    
}
