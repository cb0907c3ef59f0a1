package com.telnonor.adci.biz.service3.pkg;

import com.telnonor.adci.AIConfig;
import com.telnonor.adci.biz.AIBizResult;
import com.telnonor.adci.biz.service3.AIBizServiceUtils;
import com.telnonor.bh.schedule.task.handler2.AdcSchedulerRuntime;
import com.telnonor.iotpro.service.vo.ADCResultVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 个人月套餐修改：原套餐取自系统中号码订购的月套餐，经BossADCService.personPackageUpdate退原套餐、订新套餐
 * （SI4123、SI4131、SI4113、SI4124、SI4114），再补订PV.LTE.2G3G。
 * 受理成功时data为CRM订单号，businessFlag为4（结果经4131/4122查询）。
 */
public class AIMsisdnPkgAlterService {
	private static Logger log = LoggerFactory.getLogger(AIMsisdnPkgAlterService.class);

	public static AIBizResult<String> handler(String requestId, String ecCode, String ecCode2, String msisdn,
			String newPackageCode, String s1, String s2, String s3, String s4, int isRetransmission) {
		AIBizResult<String> r = new AIBizResult<String>();
		Map<String, Object> mapPar = new HashMap<String, Object>();
		mapPar.put("msisdn", msisdn);
		mapPar.put("packagetype", "1");
		mapPar.put("businesstype", "1");
		mapPar.put("flowpackagetype", "1");
		mapPar.put("useproduct", "2");
		List<Object> rlist = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("msisdnUserOrderPerPackage", mapPar);
		if (rlist.size() <= 0) {
			r.setResultCode(1);
			r.setErrorMessage(msisdn + "在系统未找到订购的月套餐");
			return r;
		}
		String oldPackageCode = ((Map<String, Object>) rlist.get(0)).get("PACKAGE_CODE").toString();
		try {
			ADCResultVO vo = AIConfig.getBossADCService().personPackageUpdate(null, AIConfig.getDefaultSIAppId(),
					oldPackageCode, msisdn, newPackageCode, AIMsisdnPkgAppendService.getPackageService(newPackageCode),
					AIMsisdnPkgAppendService.getPackageService(oldPackageCode));
			AIBizServiceUtils.setAccepted(r, vo);
		} catch (Exception e) {
			log.error("套餐修改接口调用出错，requestId：" + requestId, e);
			r.setResultCode(1);
			r.setErrorMessage("调用ADC接口出错:" + e.getMessage());
			return r;
		}
		try {
			// 补订流量产品，结果不影响本次修改
			AIConfig.getBossADCService().personPackageUpdate(null, AIConfig.getDefaultSIAppId(), "", msisdn,
					"PV.LTE.2G3G", "", "");
		} catch (Exception e) {
			log.error("补订PV.LTE.2G3G出错，requestId：" + requestId, e);
		}
		return r;
	}
}
