/*
 * Shared helpers for the service3 handlers. They classify a number as private-network, look up a
 * group's area and a member record through the scheduler's query DAO, and copy a BOSS acceptance
 * result into an AIBizResult. Handlers usually call getMember first, pass the member's user type
 * to isPN, and finish with setAccepted.
 */
package com.telnonor.adci.biz.service3;

import com.telnonor.adci.biz.AIBizResult;
import com.telnonor.bh.schedule.task.handler2.AdcSchedulerRuntime;
import com.telnonor.bh.schedule.task.handler2.AdcSchedulerServer;
import com.telnonor.business.entity.BusinessOrderDetail;
import com.telnonor.business.entity.MemberInfo;
import com.telnonor.iotpro.service.vo.ADCResultVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AIBizServiceUtils {

	/**
	 * 是否为专网专号：用户类型为PN或号码为13位
	 */
	public static boolean isPN(String msisdn, String userType) {
		// Either test is enough on its own: a 13-digit number counts as PN even when userType is
		// null, so isPN("1234567890123", null) is true.
		return "PN".equals(userType) || msisdn.length() == 13;
	}

	/**
	 * 集团所在地区编码（未映射的原始编码），查不到时返回null。第一个参数调用方传空串，未使用
	 */
	public static String getEcAreaCode(String ecName, String ecCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("ecCode", ecCode);
		List<Object> list = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("getAreasByEc", map);
		if (list.isEmpty()) {
			return null;
		}
		// When the group maps to several areas, only the first row is used, and its AREA_CODE is
		// returned unmapped.
		return ((Map<String, Object>) list.get(0)).get("AREA_CODE").toString();
	}

	/**
	 * 按号码与集团编码查询成员信息（USER_MEMBER），查不到时返回null
	 */
	public static MemberInfo getMember(String ecCode, String msisdn) {
		BusinessOrderDetail detail = new BusinessOrderDetail();
		detail.setEc_code(ecCode);
		detail.setMsisdn(msisdn);
		// Delegates to the scheduler's existence check, which expects the group and number wrapped
		// in an order-detail entity.
		return AdcSchedulerServer.validateExistsMsisdn(detail);
	}

	/**
	 * BOSS受理结果写入r：data为订单号，受理成功时businessFlag为4（结果经4131/4122查询）
	 */
	public static void setAccepted(AIBizResult<String> r, ADCResultVO vo) {
		r.setResultCode(vo.getResultCode());
		r.setErrorMessage(vo.getErrorMessage());
		r.setTransIdsStr(vo.getTransmitMessage());
		r.setData(vo.getOrderNo());
		// On failure the flag is left as it was (0 for a fresh result), so callers judge the
		// outcome by the result code.
		if (vo.getResultCode() == 0) {
			r.setBusinessFlag(4);
		}
	}
}
