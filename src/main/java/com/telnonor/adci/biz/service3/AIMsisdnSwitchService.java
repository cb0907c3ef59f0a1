/*
 * Turns a number's service on or off through openOrCancelService, choosing the SI application code
 * from the member's user type. A failed call is caught, logged with the request id and turned into
 * code 1.
 */
package com.telnonor.adci.biz.service3;

import com.telnonor.adci.AIConfig;
import com.telnonor.adci.biz.AIBizResult;
import com.telnonor.business.entity.MemberInfo;
import com.telnonor.iotpro.service.vo.ADCResultVO;
import com.telnonor.iotpro.siinterface.utils.ADCInterfaceConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 号码停开机（SI536），结果由AIMsisdnStatusQueryService查询号码状态确认
 */
public class AIMsisdnSwitchService {
	private static Logger log = LoggerFactory.getLogger(AIMsisdnSwitchService.class);

	public static AIBizResult<String> handler(String requestId, String ecCode, String ecCode2, String msisdn,
			boolean isOn, int isRetransmission) {
		AIBizResult<String> r = new AIBizResult<String>();
		// Unlike GPRS switching, a member that is not found does not stop the request; it only
		// falls back to the default SI application code.
		MemberInfo member = AIBizServiceUtils.getMember(ecCode, msisdn);
		// 专网成员使用专网的SI应用编码
		String siAppId = member != null && "PN".equals(member.getUserType()) ? "I00010300001"
				: AIConfig.getDefaultSIAppId();
		try {
			// isOn selects the N-code and the S-type constant together, so the two always match
			// the same direction.
			ADCResultVO vo = AIConfig.getBossADCService().openOrCancelService(null, msisdn,
					isOn ? ADCInterfaceConstants.NCODE_ON : ADCInterfaceConstants.NCODE_OFF,
					isOn ? ADCInterfaceConstants.STYPE_ON : ADCInterfaceConstants.STYPE_OFF, siAppId, ecCode);
			r.setResultCode(vo.getResultCode());
			r.setErrorMessage(vo.getErrorMessage());
			// The data field and businessFlag are left unset, so data stays null and the flag
			// stays 0.
			r.setTransIdsStr(vo.getTransmitMessage());
		} catch (Exception e) {
			log.error("停开机接口调用出错，requestId：" + requestId, e);
			r.setResultCode(1);
			r.setErrorMessage("调用ADC接口出错:" + e.getMessage());
		}
		return r;
	}
}
