/*
 * Outer wrapper of the SI4122 response around its body; the order query handler builds it only
 * when the query succeeds.
 */
package com.telnonor.adci.msg.si4122;

/**
 * SI4122 订单查询应答（OperationResponse）
 */
public class AI4122Rsp {

	private AI4122RspBody aI4122RspBody;

	public AI4122RspBody getaI4122RspBody() {
		return aI4122RspBody;
	}

	public void setaI4122RspBody(AI4122RspBody aI4122RspBody) {
		this.aI4122RspBody = aI4122RspBody;
	}
}
