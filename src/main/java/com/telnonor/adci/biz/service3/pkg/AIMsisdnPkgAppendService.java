/*
 * Adds a package on top of a number's existing ones. It chooses among three BOSS calls depending
 * on whether the number is private-network and whether it holds a given member package.
 * getPackageService turns a package code into its service code, and the alter service reuses it
 * for both the old and the new package.
 */
package com.telnonor.adci.biz.service3.pkg;

import com.telnonor.adci.AIConfig;
import com.telnonor.adci.biz.AIBizResult;
import com.telnonor.adci.biz.service3.AIBizServiceUtils;
import com.telnonor.base.util.SpringContextUtil;
import com.telnonor.bh.schedule.task.handler2.AdcSchedulerRuntime;
import com.telnonor.business.entity.MemberInfo;
import com.telnonor.business.service.PackageAddService;
import com.telnonor.iotpro.service.vo.ADCResultVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 个人套餐叠加（BossADCService.personPackageUpdate：SI4131、SI4113、SI4124、SI4114）。专网专号（用户类型PN或13位号码）
 * 订购了成员套餐I00010100027时经specialMemPkgAdd（SI4130），否则经specialAddPackage（SIAppID I00010300001）。
 * 受理成功时data为CRM订单号，businessFlag为4（结果经4131/4122查询）。
 */
public class AIMsisdnPkgAppendService {
	private static Logger log = LoggerFactory.getLogger(AIMsisdnPkgAppendService.class);

	public static AIBizResult<String> handler(String requestId, String ecCode, String ecCode2, String msisdn,
			String newPackageCode, int effectiveMode, int isRetransmission) {
		AIBizResult<String> r = new AIBizResult<String>();
		// A null member is allowed; in that case only the number's length decides PN.
		MemberInfo member = AIBizServiceUtils.getMember(ecCode, msisdn);
		try {
			// Resolved before branching so that every one of the three calls receives it; an
			// unknown package gives an empty service.
			String newService = getPackageService(newPackageCode);
			ADCResultVO vo;
			if (AIBizServiceUtils.isPN(msisdn, member == null ? null : member.getUserType())) {
				PackageAddService pkg = (PackageAddService) SpringContextUtil.getBean("packageAddService");
				// The same fixed package code is both tested here and used to fetch the product
				// code passed to specialMemPkgAdd.
				if (pkg.isMemberPkg(null, msisdn, "I00010100027")) {
					vo = AIConfig.getBossADCService().specialMemPkgAdd(msisdn, ecCode, newPackageCode, newService,
							pkg.getProductByPkg(msisdn, "I00010100027"));
				} else {
					vo = AIConfig.getBossADCService().specialAddPackage("I00010300001", newPackageCode, newService, msisdn);
				}
			} else {
				// An empty old-package code is passed because this is an addition, not a
				// replacement of an existing package.
				vo = AIConfig.getBossADCService().personPackageUpdate(null, AIConfig.getDefaultSIAppId(), "", msisdn,
						newPackageCode, newService, "DiscountNoFee");
			}
			AIBizServiceUtils.setAccepted(r, vo);
		} catch (Exception e) {
			log.error("套餐叠加接口调用出错，requestId：" + requestId, e);
			r.setResultCode(1);
			r.setErrorMessage("调用ADC接口出错:" + e.getMessage());
		}
		return r;
	}

	/**
	 * 套餐对应的服务编码，没有时为空串
	 */
	static String getPackageService(String packageCode) {
		// Reads the first row of queryOptionalPersonPackage. A missing row and a null
		// PACKAGESERVICE both give an empty string, so callers never receive null.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("packageCode", packageCode);
		List<Object> list = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryOptionalPersonPackage", map);
		if (list.size() > 0) {
			Object service = ((Map<String, Object>) list.get(0)).get("PACKAGESERVICE");
			return service == null ? "" : service.toString();
		}
		return "";
	}
}
