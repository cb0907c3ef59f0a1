/*
 * Response model for SI4104, holding the group code, product order number and result; the APN
 * handler fills it in.
 */
package com.telnonor.adci.msg.si4104;

/**
 * SI4104 成员操作应答（PULSERESPONSE/BODY）
 */
public class AI4104Rsp {

	private String ecCode;

	private String prdOrdNum;

	private String result;

	public void setEcCode(String ecCode) {
		this.ecCode = ecCode;
	}

	public void setPrdOrdNum(String prdOrdNum) {
		this.prdOrdNum = prdOrdNum;
	}

	public void setResult(String result) {
		this.result = result;
	}

	@Override
	public String toString() {
		// Fields that were never set print as null, so after a failed call this gives
		// ECCode=null,PrdOrdNum=null,Result=null.
		return "ECCode=" + ecCode + ",PrdOrdNum=" + prdOrdNum + ",Result=" + result;
	}
}
