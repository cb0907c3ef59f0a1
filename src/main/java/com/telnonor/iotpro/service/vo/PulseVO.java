/*
 * Reports, for an enterprise code and a product order number, a result string and a list of batch
 * members, alongside the inherited result code and messages. The three-argument constructor sets
 * only the three strings and runs the parent's no-argument constructor. As a result, resultCode
 * stays 0 and errorMessage, transmitMessage and orderNo stay null.
 */
package com.telnonor.iotpro.service.vo;

import java.io.Serializable;
import java.util.List;

public class PulseVO extends ADCResultVO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String ecCode; // 企业编码
    private String prdOrdNum; // 产品订单编号
    /**
     * Separate from the inherited int resultCode, and this class does nothing to keep the two
     * consistent.
     */
    private String result;
    private List<Member> member; // 批量成员

    public PulseVO() {
    }

    public PulseVO(String ecCode, String prdOrdNum, String result) {
        this.ecCode = ecCode;
        this.prdOrdNum = prdOrdNum;
        this.result = result;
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

    public List<Member> getMember() {
        return member;
    }

    /**
     * Keeps the caller's list reference itself, not a copy.
     */
    public void setMember(List<Member> member) {
        this.member = member;
    }

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
