/*
 * Returns a number's status name from SI4136 as the result data.
 */
package com.telnonor.adci.biz.service3;

import com.telnonor.adci.AIConfig;
import com.telnonor.adci.biz.AIBizResult;

/**
 * 号码状态查询（SI4136），data为状态名称（DictionaryConstants.ALLSTATUS_CODE_MAP的值，如"正使用  "）
 */
public class AIMsisdnStatusQueryService {

	public static AIBizResult<String> query(String requestId, String ecCode, String ecCode2, String msisdn)
			throws Exception {
		// The result code stays 0; a failed call reaches the caller as an exception instead.
		AIBizResult<String> r = new AIBizResult<String>();
		r.setData(AIConfig.getBossADCService().SI4136_getMsisdnStatus(null, AIConfig.getDefaultSIAppId(), msisdn));
		return r;
	}
}
