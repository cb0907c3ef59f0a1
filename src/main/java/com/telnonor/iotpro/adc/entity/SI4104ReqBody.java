/*
 * Holds the ECCode, PrdOrdNum, AreaCode and Member entries of a request body. The constructors set
 * either all three codes or just the first two, and none sets the member list. setMemberList must
 * be called before serializing if members are to be sent.
 */
package com.telnonor.iotpro.adc.entity;

import com.telnonor.iotpro.service.vo.Member;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class SI4104ReqBody {

    @XStreamAlias("ECCode")
    private String ecCode;
    @XStreamAlias("PrdOrdNum")
    private String prdOrdNum;
    /**
     * Implicit list: each Member becomes a repeated Member element directly in BODY. A null list
     * produces no Member elements at all.
     */
    @XStreamImplicit(itemFieldName = "Member")
    private List<Member> memberList;
    @XStreamAlias("AreaCode")
    private String areaCode;

    public SI4104ReqBody() {
    }

    public SI4104ReqBody(String ecCode, String prdOrdNum, String areaCode) {
        super();
        this.ecCode = ecCode;
        this.prdOrdNum = prdOrdNum;
        this.areaCode = areaCode;
    }
    
    /**
     * Leaves areaCode null, so no AreaCode element is written.
     */
    public SI4104ReqBody(String ecCode, String prdOrdNum) {
        super();
        this.ecCode = ecCode;
        this.prdOrdNum = prdOrdNum;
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
