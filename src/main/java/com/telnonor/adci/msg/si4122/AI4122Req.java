/*
 * Wrapper for an SI4122 order query request; the handler reads only the order id from its body.
 */
package com.telnonor.adci.msg.si4122;

/**
 * SI4122 订单查询请求（OperationRequest）
 */
public class AI4122Req {

	private AI4122ReqBODY aI4122ReqBODY;

	public AI4122ReqBODY getaI4122ReqBODY() {
		return aI4122ReqBODY;
	}

	public void setaI4122ReqBODY(AI4122ReqBODY aI4122ReqBODY) {
		this.aI4122ReqBODY = aI4122ReqBODY;
	}
}
