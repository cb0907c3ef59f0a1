/*
 * A single SI4122 order entry; the handler copies only the status from each BOSS order.
 */
package com.telnonor.adci.msg.si4122;

/**
 * SI4122 订单信息（OrderInfo），status为订单状态（4：已完工）
 */
public class AI4122RspBodyOrderInfoListOrderInfo {

	private String status;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
