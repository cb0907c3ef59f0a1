/*
 * Shared helpers for business order handling that query through an iBATIS search DAO using maps of
 * parameters. getParams turns an order detail into such a map. validateExistsMsisdn adds the group
 * customer code to that map and looks up the member for the order. validate checks whether the
 * order's new package may be taken this month and returns "PASS" or a message explaining the
 * refusal. The DAO field is injected and must be set before these methods run.
 */
package com.telnonor.business.base;

import com.telnonor.base.utils.BeanUtils;
import com.telnonor.base.utils.DateTimeUtil;
import com.telnonor.business.entity.BusinessOrderDetail;
import com.telnonor.business.entity.MemberInfo;
import com.telnonor.ibatis.dao.IbatisSearchDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

public class BusinessBase {
	
	@Resource
	IbatisSearchDao ibatisSearchDao;
	
	/**
	 * 把bean属性存入Map
	 */
	public Map<String, Object> getParams(BusinessOrderDetail bo) {
		Map<String, Object> param = new HashMap<String, Object>();
		// If copying fails, the error is only printed and the caller still gets the map, which may
		// be empty or partly filled.
		try {
			BeanUtils.checkObjProperty(bo, param);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return param;
	}
	
	/**
	 * 判断用户是否存在 是返回memberInfo对象，否则返回null
	 */
	public MemberInfo validateExistsMsisdn(BusinessOrderDetail bo) {
		Map<String, Object> param = getParams(bo);
		param.put("ecCode", bo.getEc_code());
		// Only the first matching row is used, cast to MemberInfo; a null or empty result makes
		// the method return null.
		List<Object> db_list = ibatisSearchDao.queryForList("findMemberInfoByMsisdn", param);
		if ((db_list != null) && (db_list.size() != 0)) {
			return (MemberInfo) db_list.get(0);
		}
		return null;
	}
	
	/**
	 * 参数判断，通过时返回"PASS"，否则返回提示信息
	 */
	public String validate(BusinessOrderDetail bo, String titInfo) throws Exception {
		// These defaults apply when the group customer has no special configuration: the
		// upgrade-only check is on, and up to 5 type-3 and 3 type-2 orders are allowed per month.
		boolean monthPackageLimit = true;
		int composeSmallLimit = 5;
		int composeSoundLimit = 3;
		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("packageCode", bo.getNew_package_code());
		/* 
		 * 判断填写的新套餐是不是在套餐系统存在
		 */
		List<Object> list = ibatisSearchDao.queryForList("queryOptionalPersonPackage", map);
		if (list.size() > 0) {
			
		} else {
			return "套餐：" + bo.getNew_package_code() + " ，不存在";
		}
		Map<String, Object> temMap = (Map<String, Object>) list.get(0);
		
		map.put("ecCode", bo.getEc_code());
		/* 
		 * 判断该集团客户是否存在特殊的配置
		 */
		list = ibatisSearchDao.queryList("queryPosePackage", map);
		if (list.size() > 0) {
			Map<String, Object> posePackageMap = (Map<String, Object>) list.get(0);
			
			/* 
			 * MONTHPACKAGELIMIT为2时不校验包月套餐只能向上修改
			 */
			if ((posePackageMap.get("MONTHPACKAGELIMIT") != null))
				if ((!"".equals(posePackageMap.get("MONTHPACKAGELIMIT"))) && (Integer.parseInt(posePackageMap.get("MONTHPACKAGELIMIT").toString()) == 2)) {
					monthPackageLimit = false;
				}
			/* 
			 * 获取该集团客户本月可办理类型3套餐的次数
			 */
			if ((posePackageMap.get("POSEPACKAGELIMIT") != null))
				if (!"".equals(posePackageMap.get("POSEPACKAGELIMIT"))) {
					composeSmallLimit = Integer.parseInt(posePackageMap.get("POSEPACKAGELIMIT").toString());
				}
			/* 
			 * 获取该集团客户本月可办理类型2套餐的次数
			 */
			if ((posePackageMap.get("OVERMONTHLIMIT") != null))
				if (!"".equals(posePackageMap.get("OVERMONTHLIMIT"))) {
					composeSoundLimit = Integer.parseInt(posePackageMap.get("OVERMONTHLIMIT").toString());
				}
		}
		
		/*
		 * 按套餐类型校验本月办理情况
		 */
		map.put("msisdn", bo.getMsisdn());
		map.put("creatdate", DateTimeUtil.getCurrentMonth());
		map.put("type", "1");

		if ("2".equals(temMap.get("FLOWPACKAGETYPE").toString())) {
			map.put("flowPackageType", "2");
			list = ibatisSearchDao.queryList("queryPRO_TRANSACT_PACKAGE_INFO", map);
			// A count equal to the limit already triggers the refusal: with the default limit of
			// 3, three type-2 orders this month block a fourth.
			if (list.size() >= composeSoundLimit) {
				return "本月已办理" + composeSoundLimit + "次，已超过最大次数，请于下月再次办理";
			}
		} else if ("3".equals(temMap.get("FLOWPACKAGETYPE").toString())) {
			map.put("flowPackageType", "3");
			list = ibatisSearchDao.queryList("queryPRO_TRANSACT_PACKAGE_INFO", map);
			if (list.size() >= composeSmallLimit) {
				return "本月已办理" + composeSmallLimit + "，已超过最大次数，请于下月再次办理";
			}
		} else if ("1".equals(temMap.get("FLOWPACKAGETYPE").toString())) {
			// Missing or empty PACKAGESUM values are treated as 0 below.
			String oldsum = "0", newsum = "0";
			if (monthPackageLimit) {
				Map<String, Object> mapPar = new HashMap<String, Object>();
				mapPar.put("msisdn", bo.getMsisdn());
				mapPar.put("packagetype", "1");
				mapPar.put("businesstype", "1");
				mapPar.put("flowpackagetype", "1");
				List<Object> rlist = ibatisSearchDao.queryForList("msisdnUserOrderPerPackage", mapPar);
				if (rlist.size() > 0) {
				} else {
					return bo.getMsisdn() + "在系统未找到订购的月套餐";
				}

				Map<String, Object> rm = (Map<String, Object>) rlist.get(0);
				String oldPackages = rm.get("PACKAGE_CODE").toString();
				mapPar.put("packageCode", oldPackages);
				rlist = ibatisSearchDao.queryForList("queryOptionalPersonPackage", mapPar);
				if (rlist.size() > 0) {
					rm = (Map<String, Object>) rlist.get(0);
					oldsum = ((rm.get("PACKAGESUM") != null && !"".equals(rm.get("PACKAGESUM").toString())) ? rm.get("PACKAGESUM").toString() : "0");
				}

				mapPar.put("packageCode", bo.getNew_package_code());
				rlist = ibatisSearchDao.queryForList("queryOptionalPersonPackage", mapPar);
				if (rlist.size() > 0) {
					rm = (Map<String, Object>) rlist.get(0);
					newsum = ((rm.get("PACKAGESUM") != null && !"".equals(rm.get("PACKAGESUM").toString())) ? rm.get("PACKAGESUM").toString() : "0");
				}
				// For example, moving from a package with PACKAGESUM 30 to one with 20 is refused,
				// while an equal or higher sum passes.
				if (Integer.parseInt(newsum) < Integer.parseInt(oldsum)) {
					return "包月套餐只能向上修改";
				}
			}
		}
		// Type 1 orders are never counted against a monthly limit, and any other package type
		// passes without a check.
		return "PASS";
	}
	
}
