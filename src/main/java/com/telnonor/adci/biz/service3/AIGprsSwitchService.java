/*
 * Switches GPRS on or off for one number. It first confirms that the number is a member of the
 * group, then picks the private-network or the ordinary BOSS call, based on the member's user type
 * and the number's length. Any exception from the lookup or the BOSS call becomes result code 1
 * carrying the exception message, and the request id is logged for tracing.
 */
package com.telnonor.adci.biz.service3;

import com.telnonor.adci.AIConfig;
import com.telnonor.adci.biz.AIBizResult;
import com.telnonor.base.util.Constants;
import com.telnonor.bh.schedule.task.handler2.AdcSchedulerRuntime;
import com.telnonor.business.entity.MemberInfo;
import com.telnonor.iotpro.service.vo.ADCResultVO;
import com.telnonor.iotpro.siinterface.utils.ADCInterfaceConstants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 号码GPRS停开。普通成员经SI4104（BossADCService.openOrCancelGPRS），专网专号经
 * BossADCService.specialOpenOrCancelGprs。受理成功时data为订单号，businessFlag为4（结果经4131/4122查询）。
 */
public class AIGprsSwitchService {
	private static Logger log = LoggerFactory.getLogger(AIGprsSwitchService.class);

	public static AIBizResult<String> handler(String requestId, String ecCode, String ecCode2, String msisdn,
			boolean isOpen) {
		AIBizResult<String> r = new AIBizResult<String>();
		MemberInfo member = AIBizServiceUtils.getMember(ecCode, msisdn);
		// This check runs before the try block, so an unknown number returns code 1 without any
		// call to BOSS.
		if (member == null) {
			r.setResultCode(1);
			r.setErrorMessage("号码：" + msisdn + " 不存在或无权操作！");
			return r;
		}
		try {
			ADCResultVO vo;
			if (AIBizServiceUtils.isPN(msisdn, member.getUserType())) {
				// Second IMSI成员需要主物联网号套餐I00010100085的产品编码
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("msisdn", msisdn);
				map.put("packageCode", "I00010100085");
				List<Object> arr = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("getProductCodeByMsisdn", map);
				// The special GPRS call needs the product code, so without a matching row the
				// request stops here with code 1.
				if (arr.size() == 0) {
					r.setResultCode(1);
					r.setErrorMessage("手机号码：" + msisdn + " 未查询到产品编码");
					return r;
				}
				// Only the PRODUCTCODE of the first matching row is used.
				String productCode = ((Map<String, String>) arr.get(0)).get("PRODUCTCODE");
				vo = AIConfig.getBossADCService().specialOpenOrCancelGprs(AIConfig.getDefaultSIAppId(),
						isOpen ? ADCInterfaceConstants.SPECIAL_GPRS_ON : ADCInterfaceConstants.SPECIAL_GPRS_OFF, msisdn,
						ecCode, productCode);
			} else {
				// The member's raw area code is translated through AREA_MAPPING; an unmapped code
				// is passed as a null area.
				vo = AIConfig.getBossADCService().openOrCancelGPRS(null, ecCode, null,
						Constants.AREA_MAPPING.get(member.getAreaCode()),
						isOpen ? ADCInterfaceConstants.GPRS_ON : ADCInterfaceConstants.GPRS_OFF, msisdn,
						AIConfig.getDefaultSIAppId());
			}
			// Copies the code, message, transmitted text and order number into r, and marks
			// success with businessFlag 4.
			AIBizServiceUtils.setAccepted(r, vo);
		} catch (Exception e) {
			log.error("gprs停开接口调用出错，requestId：" + requestId, e);
			r.setResultCode(1);
			r.setErrorMessage("调用ADC接口出错:" + e.getMessage());
		}
		return r;
	}
}
