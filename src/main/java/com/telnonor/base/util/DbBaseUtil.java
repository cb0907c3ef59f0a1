/*
 * Answers order-eligibility questions for a subscriber number by filling a parameter map and
 * running a named query through the scheduler runtime's search DAO, then reducing the returned
 * rows to a boolean or a message. The card type picks the tables to query, because DbTableUtil
 * maps it to the primary-package and function-package table names that are passed in as
 * parameters. No state is kept between calls, since each method builds its own map.
 */
package com.telnonor.base.util;

import com.telnonor.bh.schedule.task.handler2.AdcSchedulerRuntime;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 基础操作
 */
public class DbBaseUtil {

	private static final Logger logger = LoggerFactory.getLogger(DbBaseUtil.class);


	/**
	 * 套餐实例化闭环规则
	 * true:号码下不存在匹配的产品
	 * false:号码下存在匹配的产品
	 * @param msisdn
	 * @param packageCode
	 * @param cardType
	 * @param release
	 * @return
	 */
	public static boolean getPackageReleaseAuth(String msisdn,String packageCode,String cardType,String release){
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("release",release);
		param.put("msisdn", msisdn);
		//查询该msisdn下的产品
		String tableName = DbTableUtil.getpriPkgTbale(cardType);
		param.put("pageTableName",tableName);
		// Only release, msisdn and the table name reach the query, and any row found means a
		// matching product exists, so the method returns false.
		List<Object> list = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryMsisdnPkgRelease", param);
		//验证处理
		if(list!=null&&list.size()>0)
			return false;
		return true;
	}

	/**
	 * 套餐实例化闭环规则
	 * 成功返回空串，否则返回失败原因
	 * 1.验证本次定购是否满足产品依赖
	 * 2.验证本次定购是否与号码下已有产品互斥，存在互斥则提示互斥产品
	 * @param msisdn
	 * @param packageCode
	 * @param cardType
	 * @param effectivemode
	 * @return
	 */
	public static String getPackageConflictAuth(String msisdn,String packageCode,String cardType,String effectivemode){
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("msisdn", msisdn);
		param.put("packageCode",packageCode);
		String funcTable = DbTableUtil.getfuncTbale(cardType);
		String priTable = DbTableUtil.getpriPkgTbale(cardType);
		param.put("priTable", priTable);
		param.put("funcTable",funcTable);
		// One map serves both queries below and only the relation key is switched, so the
		// dependency check must run first while the exclusion query reuses every other parameter.
		param.put("effectiveMode",effectivemode);
		//验证依赖
		param.put("relation","depend");
		List<Object> dependList = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryPackageRelationship", param);
		//验证存在的依赖，不成功返回提示文字
		if(dependList.isEmpty())
			return "业务处理失败,该号码缺少产品依赖";
		//验证互斥
		param.put("relation","exclusion");
		List<Object> exclusionList = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryPackageRelationship", param);
		//验证互斥存在性,存在则返回提示文字
		if(exclusionList!=null&&exclusionList.size()>0){
			// Only the first conflicting row is reported, so when two products conflict only one
			// PACKAGE_CODE appears in the message.
			Map<String, Object> result = (Map<String, Object>) exclusionList.get(0);
			return "业务处理失败,该号码存在"+result.get("PACKAGE_CODE")+"产品，与办理产品互斥";
		}
		// An empty string signals that both checks passed.
		return "";
	}

	/**
	 * 套餐实例化是否可以操作，判断该产品是否在可办理列表中，不存在返回false，否则返回true
	 * @param packageCode
	 * @return
	 */
	public static boolean getPackageCanHandleAuth(String packageCode){
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("packageCode",packageCode);
		// A row counts only when the product carries canHandle equal to 1, and any such match
		// returns true.
		param.put("canHandle",1);
		List<Object> list = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryAtomicProductsInfo", param);
		if(list.size()>0)
			return true;
		return false;
	}

	/**
	 * 空卡办理验证，需要验证该号码下是否存在闭环产品
	 * true:可以办理
	 * false:号码下已存在闭环产品
	 * @param msisdn
	 * @param cardType
	 * @return
	 */
	public static boolean authBlankCard(String msisdn,String cardType){
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("msisdn", msisdn);
		String tableName = DbTableUtil.getpriPkgTbale(cardType);
		param.put("pageTableName",tableName);
		// This is the same query as getPackageReleaseAuth but with no release key, so any product
		// row under the number blocks a blank-card order.
		List<Object> list = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryMsisdnPkgRelease", param);
		//验证处理
		if(list!=null&&list.size()>0)
			return false;
		return true;
	}

	/**
	 * 至少含有(内部)有1个互斥存在的，返回true，无则返回false
	 * @param msisdn
	 * @param packageCode
	 * @param cardType
	 * @param apnName
	 * @param effectivemode
	 * @return
	 */
	public static boolean authInsidePackageExclusion(String msisdn,String packageCode,String cardType,String apnName,String effectivemode){
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("msisdn", msisdn);
		param.put("packageCode",packageCode);
		String funcTable = DbTableUtil.getfuncTbale(cardType);
		String priTable = DbTableUtil.getpriPkgTbale(cardType);
		param.put("priTable", priTable);
		param.put("funcTable",funcTable);
		param.put("effectiveMode",effectivemode);
		//验证内部互斥
		param.put("relation","inside");
		// The inside relation adds the APN name as a further filter, and one or more rows returns
		// true.
		param.put("apnName",apnName);
		List<Object> exclusionList = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryPackageRelationship", param);
		if(exclusionList!=null&&exclusionList.size()>0)
			return true;
		return false;
	}
}
