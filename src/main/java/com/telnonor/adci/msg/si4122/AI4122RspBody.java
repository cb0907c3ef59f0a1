/*
 * Body of the SI4122 response, holding the order list; AI4122ReqHandler fills it from the BOSS
 * response.
 */
package com.telnonor.adci.msg.si4122;

/**
 * SI4122 订单查询应答报文体（BODY）
 */
public class AI4122RspBody {

	private AI4122RspBodyOrderInfoList aI4122RspBodyOrderInfoList;

	public AI4122RspBodyOrderInfoList getaI4122RspBodyOrderInfoList() {
		return aI4122RspBodyOrderInfoList;
	}

	public void setaI4122RspBodyOrderInfoList(AI4122RspBodyOrderInfoList aI4122RspBodyOrderInfoList) {
		this.aI4122RspBodyOrderInfoList = aI4122RspBodyOrderInfoList;
	}
}
