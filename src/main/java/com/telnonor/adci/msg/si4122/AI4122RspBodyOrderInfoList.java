/*
 * Order list of the SI4122 response, with its entries in the same order as the BOSS order info
 * list.
 */
package com.telnonor.adci.msg.si4122;

import java.util.List;

/**
 * SI4122 订单列表（OrderInfoList）
 */
public class AI4122RspBodyOrderInfoList {

	private List<AI4122RspBodyOrderInfoListOrderInfo> orderInfo;

	public List<AI4122RspBodyOrderInfoListOrderInfo> getOrderInfo() {
		return orderInfo;
	}

	public void setOrderInfo(List<AI4122RspBodyOrderInfoListOrderInfo> orderInfo) {
		this.orderInfo = orderInfo;
	}
}
