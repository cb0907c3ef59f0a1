/*
 * Queries an order through SI4122 and rebuilds the BOSS response as the AI4122 message tree:
 * response, then body, then order list, then one entry per order carrying its status. Only the
 * order id from the request body is used. Exceptions from BOSS propagate to the caller.
 */
package com.telnonor.adci.request;

import com.telnonor.adci.AIConfig;
import com.telnonor.adci.msg.si4122.AI4122Req;
import com.telnonor.adci.msg.si4122.AI4122Rsp;
import com.telnonor.adci.msg.si4122.AI4122RspBody;
import com.telnonor.adci.msg.si4122.AI4122RspBodyOrderInfoList;
import com.telnonor.adci.msg.si4122.AI4122RspBodyOrderInfoListOrderInfo;
import com.telnonor.iotpro.adc.entity.OperationResponse;
import com.telnonor.iotpro.service.vo.OrderInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * SI4122 订单查询，经BossADCService.SI4122_orderQuery调用（该方法自行以SI4131取custId，CustType为0）
 */
public class AI4122ReqHandler {

	public static AIReqHandlerResult<AI4122Rsp> request(String requestId, String ecCode, String msisdn, AI4122Req req,
			String siAppId) throws Exception {
		OperationResponse resp = AIConfig.getBossADCService().SI4122_orderQuery(siAppId, msisdn,
				req.getaI4122ReqBODY().getOrderId());
		AIReqHandlerResult<AI4122Rsp> r = new AIReqHandlerResult<AI4122Rsp>();
		r.resultCode = resp.getResultCode();
		// The BOSS message is copied even when the query succeeds.
		r.errorMessage = resp.getResultMsg();
		// On a non-zero code responseBody stays null, so callers must check resultCode before
		// reading the body.
		if (r.resultCode == 0) {
			List<AI4122RspBodyOrderInfoListOrderInfo> orderInfo = new ArrayList<AI4122RspBodyOrderInfoListOrderInfo>();
			// Each BOSS order yields one entry that carries only its status; an empty BOSS list
			// gives an empty order list, not null.
			for (OrderInfo o : resp.getBody().getOrderInfoList()) {
				AI4122RspBodyOrderInfoListOrderInfo info = new AI4122RspBodyOrderInfoListOrderInfo();
				info.setStatus(o.getStatus());
				orderInfo.add(info);
			}
			AI4122RspBodyOrderInfoList list = new AI4122RspBodyOrderInfoList();
			list.setOrderInfo(orderInfo);
			AI4122RspBody body = new AI4122RspBody();
			body.setaI4122RspBodyOrderInfoList(list);
			AI4122Rsp rsp = new AI4122Rsp();
			rsp.setaI4122RspBody(body);
			r.responseBody = rsp;
		}
		return r;
	}
}
