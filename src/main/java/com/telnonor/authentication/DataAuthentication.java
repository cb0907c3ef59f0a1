/*
 * Checks whether a number belongs to a group by running a member lookup query for the pair.
 */
package com.telnonor.authentication;

import com.telnonor.bh.schedule.task.handler2.AdcSchedulerRuntime;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据权限验证
 */
public class DataAuthentication {

	/**
	 * 分集团验证：号码是该集团的成员时返回true
	 */
	public static boolean authMsisdnInGroupByEcCode(String ecCode, String msisdn) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("msisdn", msisdn);
		param.put("ecCode", ecCode);
		List<Object> list = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("findMemberInfoByMsisdn", param);
		// Any returned row counts as membership; a null or empty list means the number is not in
		// the group.
		return list != null && !list.isEmpty();
	}
}
