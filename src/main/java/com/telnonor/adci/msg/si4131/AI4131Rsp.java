/*
 * Wraps the customer profile that SI4131 returns; it is set only when the query succeeds.
 */
package com.telnonor.adci.msg.si4131;

import com.telnonor.iotpro.adc.entity.SubInfo;

/**
 * SI4131 个人客户资料查询应答（SubInfoQueryResponse）
 */
public class AI4131Rsp {

	private SubInfo subInfo;

	public SubInfo getSubInfo() {
		return subInfo;
	}

	public void setSubInfo(SubInfo subInfo) {
		this.subInfo = subInfo;
	}
}
