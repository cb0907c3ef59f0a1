/*
 * Lists the packages a number has ordered. It calls getEcOrPcOrder and copies each product's id,
 * begin time and end time into an AIMsisdnPackage entry.
 */
package com.telnonor.adci.biz.service3;

import com.telnonor.adci.AIConfig;
import com.telnonor.adci.biz.AIBizResult;
import com.telnonor.iotpro.service.vo.OperationVO;
import com.telnonor.iotpro.service.vo.ProdChInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 号码已订购套餐查询（SI4123，BossADCService.getEcOrPcOrder）。data为套餐列表，
 * get("gprsFlag")为GPRS状态（"1"停，"0"开）。
 */
public class AIMsisdnPkgQueryService {

	/**
	 * Exceptions propagate to the caller, so this method never sets code 1 itself. The BOSS result
	 * code and message are copied unchanged even when the code is non-zero, together with whatever
	 * product list came back.
	 */
	public static AIBizResult<List<AIMsisdnPackage>> query(String requestId, String ecCode, String ecCode2,
			String msisdn) throws Exception {
		OperationVO vo = AIConfig.getBossADCService().getEcOrPcOrder(null, AIConfig.getDefaultSIAppId(), "0", msisdn,
				null);
		List<AIMsisdnPackage> list = new ArrayList<AIMsisdnPackage>();
		// Produces one package per product entry, in the order BOSS returned them.
		for (ProdChInfo p : vo.getProdChInfoList()) {
			list.add(new AIMsisdnPackage(p.getProdId(), p.getBegiTime(), p.getEndtime()));
		}
		AIBizResult<List<AIMsisdnPackage>> r = new AIBizResult<List<AIMsisdnPackage>>();
		r.setResultCode(vo.getResultCode());
		r.setErrorMessage(vo.getErrorMessage());
		r.setData(list);
		// Kept in the attribute map because the data slot already holds the package list.
		r.put("gprsFlag", vo.getGprsFlag());
		return r;
	}

	/**
	 * 号码订购的套餐，时间格式yyyy-MM-dd HH:mm:ss
	 */
	public static class AIMsisdnPackage {

		private String packageCode;

		private String beginTime;

		private String endTime;

		/**
		 * Stores the package code, begin time and end time exactly as BOSS returned them; there
		 * are no setters, so an entry does not change after it is built.
		 */
		public AIMsisdnPackage(String packageCode, String beginTime, String endTime) {
			this.packageCode = packageCode;
			this.beginTime = beginTime;
			this.endTime = endTime;
		}

		public String getPackageCode() {
			return packageCode;
		}

		public String getBeginTime() {
			return beginTime;
		}

		public String getEndTime() {
			return endTime;
		}
	}
}
