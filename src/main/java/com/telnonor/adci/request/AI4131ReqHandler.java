/*
 * Queries a customer profile through SI4131. On success it wraps the sub info; on failure it sets
 * a fixed message naming the number.
 */
package com.telnonor.adci.request;

import com.telnonor.adci.AIConfig;
import com.telnonor.adci.msg.si4131.AI4131Rsp;
import com.telnonor.iotpro.adc.entity.PersonInfoQueryResponse;

/**
 * SI4131 个人客户资料查询（取custId），经BossADCService.SI4131_queyPersonInfo调用
 */
public class AI4131ReqHandler {

	/**
	 * @param req 请求报文只有号码（ServNumber），调用方传null
	 */
	public static AIReqHandlerResult<AI4131Rsp> request(String requestId, String ecCode, String msisdn, Object req,
			String siAppId) throws Exception {
		// Exceptions propagate to the caller, and the message from the BOSS response itself is not
		// copied.
		PersonInfoQueryResponse resp = AIConfig.getBossADCService().SI4131_queyPersonInfo(siAppId, msisdn, null);
		AIReqHandlerResult<AI4131Rsp> r = new AIReqHandlerResult<AI4131Rsp>();
		r.resultCode = resp.getResultCode();
		if (r.resultCode == 0) {
			AI4131Rsp rsp = new AI4131Rsp();
			rsp.setSubInfo(resp.getSubInfo());
			r.responseBody = rsp;
		} else {
			r.errorMessage = "号码：" + msisdn + "查询客户资料(SI4131)失败";
		}
		return r;
	}
}
