/*
 * Sends an SI4104 member APN change. It takes the APN id and the operation type from the first
 * member of the request and passes them, with the request's group, order number and area, to
 * updateMemberAPN. The BOSS outcome is copied into an AIReqHandlerResult, and the returned group,
 * order number and result are copied into an AI4104Rsp.
 */
package com.telnonor.adci.request;

import com.telnonor.adci.AIConfig;
import com.telnonor.adci.msg.si4104.AI4104Req;
import com.telnonor.adci.msg.si4104.AI4104ReqMember;
import com.telnonor.adci.msg.si4104.AI4104ReqUserInfo;
import com.telnonor.adci.msg.si4104.AI4104Rsp;
import com.telnonor.iotpro.service.vo.PulseVO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SI4104 成员APN变更，经BossADCService.updateMemberAPN调用。该方法发送的成员报文与调用方所建相同
 * （服务200000426070企业GPRS接入、参数APNID与msgremindchg=1、AppendAttr.9105），此处取出其中的可变项。
 */
public class AI4104ReqHandler {
	private static Logger log = LoggerFactory.getLogger(AI4104ReqHandler.class);

	/**
	 * responseBody总不为null（失败时各字段为空）
	 */
	public static AIReqHandlerResult<AI4104Rsp> request(String requestId, String ecCode, AI4104Req req, String siAppId,
			String msisdn) {
		AIReqHandlerResult<AI4104Rsp> r = new AIReqHandlerResult<AI4104Rsp>();
		AI4104Rsp rsp = new AI4104Rsp();
		r.responseBody = rsp;
		AI4104ReqMember member = req.getMember().get(0);
		String apnId = null;
		// Only the first service of the first member is read. If APNID appears more than once, the
		// last value wins; if it is absent, apnId stays null.
		for (AI4104ReqUserInfo userInfo : member.getService().get(0).getUserInfoList()) {
			if ("APNID".equals(userInfo.getKey())) {
				apnId = userInfo.getValue();
			}
		}
		try {
			PulseVO vo = AIConfig.getBossADCService().updateMemberAPN(null, req.getEcCode(), siAppId,
					req.getPrdOrdNum(), req.getAreaCode(), msisdn, apnId, member.getOptType());
			r.resultCode = vo.getResultCode();
			r.errorMessage = vo.getErrorMessage();
			rsp.setEcCode(vo.getEcCode());
			rsp.setPrdOrdNum(vo.getPrdOrdNum());
			rsp.setResult(vo.getResult());
		} catch (Exception e) {
			log.error("SI4104 apn变更出错，requestId：" + requestId, e);
			// An exception becomes code 1 carrying its message, and the response fields stay
			// unset.
			r.resultCode = 1;
			r.errorMessage = "调用ADC接口出错:" + e.getMessage();
		}
		return r;
	}
}
