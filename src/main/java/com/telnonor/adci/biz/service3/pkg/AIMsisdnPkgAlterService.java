/*
 * Replaces a number's monthly package. It reads the currently ordered package from the local
 * database, resolves service codes for the old and new packages, and routes the change to one of
 * three BOSS update calls. If no current package is found, it returns code 1 before BOSS is
 * contacted. An exception in the main update returns code 1 and skips the follow-up order.
 */
package com.telnonor.adci.biz.service3.pkg;

import com.telnonor.adci.AIConfig;
import com.telnonor.adci.biz.AIBizResult;
import com.telnonor.adci.biz.service3.AIBizServiceUtils;
import com.telnonor.base.util.SpringContextUtil;
import com.telnonor.bh.schedule.task.handler2.AdcSchedulerRuntime;
import com.telnonor.business.entity.MemberInfo;
import com.telnonor.business.service.PackageAlterService;
import com.telnonor.iotpro.service.vo.ADCResultVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 个人月套餐修改：原套餐取自系统中号码订购的月套餐（专网专号即用户类型PN或13位号码查msisdnUserOrderPerPackagePN）。
 * 原套餐为成员套餐时经BossADCService.memPkgUpdate（SI4130，专网专号传"PN"），专网专号的其他套餐经specialPackageUpdate，
 * 其余经personPackageUpdate退原套餐、订新套餐（SI4123、SI4131、SI4113、SI4124、SI4114），再补订PV.LTE.2G3G。
 * 受理成功时data为CRM订单号，businessFlag为4（结果经4131/4122查询）。
 */
public class AIMsisdnPkgAlterService {
	private static Logger log = LoggerFactory.getLogger(AIMsisdnPkgAlterService.class);

	public static AIBizResult<String> handler(String requestId, String ecCode, String ecCode2, String msisdn,
			String newPackageCode, String s1, String s2, String s3, String s4, int isRetransmission) {
		AIBizResult<String> r = new AIBizResult<String>();
		MemberInfo member = AIBizServiceUtils.getMember(ecCode, msisdn);
		// The member may be null here; in that case only the 13-digit length test decides PN.
		boolean pn = AIBizServiceUtils.isPN(msisdn, member == null ? null : member.getUserType());
		Map<String, Object> mapPar = new HashMap<String, Object>();
		mapPar.put("msisdn", msisdn);
		mapPar.put("packagetype", "1");
		mapPar.put("businesstype", "1");
		mapPar.put("flowpackagetype", "1");
		// The same parameter map serves both named queries; only the statement name and the
		// useproduct value depend on PN.
		mapPar.put("useproduct", pn ? "1" : "2");
		List<Object> rlist = AdcSchedulerRuntime.getIbaticSearchDao()
				.queryForList(pn ? "msisdnUserOrderPerPackagePN" : "msisdnUserOrderPerPackage", mapPar);
		if (rlist.size() <= 0) {
			r.setResultCode(1);
			r.setErrorMessage(pn ? "未查询到：" + msisdn + " 订购的专网专号套餐！" : msisdn + "在系统未找到订购的月套餐");
			return r;
		}
		// If several packages match, only the first row is taken as the package to replace.
		String oldPackageCode = ((Map<String, Object>) rlist.get(0)).get("PACKAGE_CODE").toString();
		boolean personal = false;
		try {
			String newService = AIMsisdnPkgAppendService.getPackageService(newPackageCode);
			String oldService = AIMsisdnPkgAppendService.getPackageService(oldPackageCode);
			PackageAlterService pkg = (PackageAlterService) SpringContextUtil.getBean("packageAlterService");
			ADCResultVO vo;
			// The member-package check runs first, so a PN number on a member package goes through
			// memPkgUpdate, not specialPackageUpdate.
			if (pkg.isMemberPkg(null, msisdn, oldPackageCode)) {
				vo = AIConfig.getBossADCService().memPkgUpdate(msisdn, ecCode, pkg.getProductByPkg(msisdn, oldPackageCode),
						newPackageCode, newService, oldPackageCode, oldService, pn ? "PN" : "");
			} else if (pn) {
				vo = AIConfig.getBossADCService().specialPackageUpdate(newPackageCode, newService, oldPackageCode,
						oldService, msisdn);
			} else {
				// Marks the only branch that gets the follow-up order below.
				personal = true;
				vo = AIConfig.getBossADCService().personPackageUpdate(null, AIConfig.getDefaultSIAppId(),
						oldPackageCode, msisdn, newPackageCode, newService, oldService);
			}
			AIBizServiceUtils.setAccepted(r, vo);
		} catch (Exception e) {
			log.error("套餐修改接口调用出错，requestId：" + requestId, e);
			r.setResultCode(1);
			r.setErrorMessage("调用ADC接口出错:" + e.getMessage());
			// Returning here skips the follow-up order when the main update threw.
			return r;
		}
		// A non-zero result code from personPackageUpdate still reaches the follow-up order; only
		// an exception skips it.
		if (!personal) {
			return r;
		}
		try {
			// 补订流量产品，结果不影响本次修改
			AIConfig.getBossADCService().personPackageUpdate(null, AIConfig.getDefaultSIAppId(), "", msisdn,
					"PV.LTE.2G3G", "", "");
		} catch (Exception e) {
			// The error is only logged, so r keeps the main update's outcome.
			log.error("补订PV.LTE.2G3G出错，requestId：" + requestId, e);
		}
		return r;
	}
}
