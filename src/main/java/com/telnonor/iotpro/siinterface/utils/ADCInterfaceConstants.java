/*
 * Holds shared codes for the ADC interface layer: result codes, timeouts, switch codes, a lookup
 * map, business-type names, message-queue keys and order-state names. The only logic is the static
 * block that fills AREA_MAPPING. AIApnChangeService reads the result codes, the EXECUTED and
 * EXECUTING states and CHECK_LIMIT, and it stores result codes as text, which is why the success
 * and error codes are numeric strings rather than ints.
 */
package com.telnonor.iotpro.siinterface.utils;

import java.util.HashMap;
import java.util.Map;

public class ADCInterfaceConstants {
	public static final String NCODE_ON="12";
	public static final String NCODE_OFF="11";
	
	public static final String STYPE_ON="7";
	public static final String STYPE_OFF="2";
	/**
	 * Detail result codes are compared with this value as text. AIApnChangeService builds them as
	 * resultCode + "", so a handler result of 0 becomes exactly this string.
	 */
	public static final String SUCC_RESULT_CODE="0";
	/**
	 * Error results parse this with Integer.parseInt, so it must stay a plain integer string; at
	 * present it gives 1.
	 */
	public static final String ERR_RESULT_CODE="1";
	public static final int TIME_OUT_CODE=9999;
	/**
	 * These have the same 3000 and 5000 values as the CXF timeouts in CXFClientUtil but are
	 * declared separately, so changing one pair leaves the other unchanged.
	 */
	public static final int  ADC_CONNECT_TIMEOUT=3000;
	public static final int  ADC_RECEIVE_TIMEOUT=5000;
	//gprs on
	public static final String GPRS_ON="6";
	//gprs off
	public static final String GPRS_OFF="5";
	//special gprs on off
	public static final String SPECIAL_GPRS_ON="0";
	public static final String SPECIAL_GPRS_OFF="1";

	/**
	 * The static block below fills this once at class load. Keys are three-digit strings, and a
	 * lookup with any other key returns null. AIApnChangeService takes its area codes from
	 * Constants.AREA_MAPPING, not from this map.
	 */
	public static final Map<String, String> AREA_MAPPING = new HashMap<String, String>();
	static {
		AREA_MAPPING.put("999", "GD");
		AREA_MAPPING.put("200", "GZ");
		AREA_MAPPING.put("755", "SZ");
		AREA_MAPPING.put("756", "ZH");
		AREA_MAPPING.put("757", "FS");
		AREA_MAPPING.put("754", "ST");
		AREA_MAPPING.put("752", "HZ");
		AREA_MAPPING.put("759", "ZJ");
		AREA_MAPPING.put("750", "JM");
		AREA_MAPPING.put("758", "ZQ");
		AREA_MAPPING.put("751", "SG");
		AREA_MAPPING.put("753", "MZ");
		AREA_MAPPING.put("769", "DG");
		AREA_MAPPING.put("760", "ZS");
		AREA_MAPPING.put("668", "MM");
		AREA_MAPPING.put("660", "SW");
		AREA_MAPPING.put("768", "CZ");
		AREA_MAPPING.put("663", "JY");
		AREA_MAPPING.put("662", "YJ");
		AREA_MAPPING.put("763", "QY");
		AREA_MAPPING.put("762", "HY");
		AREA_MAPPING.put("766", "YF");
	}
	//单个业务
	public static String BUSINESS_ROAM_GPRS_ON = "ROAM_GPRS_ON";
	public static String BUSINESS_ROAM_GPRS_OFF = "ROAM_GPRS_OFF";
	public static String BUSINESS_GPRS_ONOFF = "GPRS_ONOFF";
	public static String BUSINESS_VOICE_ON = "VOICE_ON";
	public static String BUSINESS_VOICE_OFF = "VOICE_OFF";
	public static String BUSINESS_SMS_ON = "SMS_ON";
	public static String BUSINESS_SMS_OFF = "SMS_OFF";
	public static String BUSINESS_GPRS_ON = "GPRS_ON";
	public static String BUSINESS_GPRS_OFF = "GPRS_OFF";
	public static String BUSINESS_PACKAGE_ALTER = "PACKAGE_ALTER";
	public static String BUSINESS_PACKAGE_ADD = "PACKAGE_ADD";
	public static String BUSINESS_CARD_ONOFF = "CARD_ONOFF";
	public static String BUSINESS_CARD_ON = "CARD_ON";
	public static String BUSINESS_CARD_OFF = "CARD_OFF";
	public static String BUSINESS_CARD_ON_RESERVE = "CARD_ON_RESERVE";
	public static String BUSINESS_CARD_OFF_RESERVE = "CARD_OFF_RESERVE";
	public static String BUSINESS_CARD_FORCE_ON = "CARD_FORCE_ON";
	public static String BUSINESS_CARD_APPLY_ON = "CARD_APPLY_ON";
	public static String BUSINESS_CARD_FORCE_OFF= "CARD_FORCE_OFF";
	public static String BUSINESS_CARD_APPLY_OFF= "CARD_APPLY_OFF";
	public static String BUSINESS_APN_CHANGE = "APN_CHANGE";
	public static String BUSINESS_GPRS_POOL = "GPRS_POOL";
	/**
	 * The cycle-status values drop the STATUS_ part of the field name. For example,
	 * BUSINESS_CYCLE_STATUS_TEST_SILENT holds CYCLE_TEST_SILENT, so search by value rather than by
	 * field name.
	 */
	public static String BUSINESS_CYCLE_STATUS_TEST_SILENT = "CYCLE_TEST_SILENT";
	public static String BUSINESS_CYCLE_STATUS_SILENT_NORMAL = "CYCLE_SILENT_NORMAL";
	public static String BUSINESS_CYCLE_STATUS_STOCK_NORMAL = "CYCLE_STOCK_NORMAL";
	public static String BUSINESS_CYCLE_STATUS_TEST_STOCK = "CYCLE_TEST_STOCK";
	public static String BUSINESS_CYCLE_STATUS_SILENT_STOCK = "CYCLE_SILENT_STOCK";
	public static String BUSINESS_CYCLE_STATUS_TEST_NORMAL = "CYCLE_TEST_NORMAL";
	public static String BUSINESS_CYCLE_STATUS_STOP_FREEZING = "CYCLE_STOP_FREEZING";
	//消息队列中msgKey
	public static String QUEUE_FUNC_OFFON = "zhu.func_offon";
	public static String QUEUE_CARD_OFFON = "zhu.card_offon";
	public static String QUEUE_PACKAGE_ALTER = "zhu.package_alter";
	public static String QUEUE_PACKAGE_ADD = "zhu.package_add";
	public static String QUEUE_APN_CHANGE = "zhu.apn_change";
	public static String QUEUE_RULE_BATCH_ALTER = "zhu.rule_batch_alter";
	//批量数据回传消息队列中msgKey
	public static String QUEUE_FUNC_BATCH_OFFON = "zhu.func_batch_offon";
	/**
	 * Each batch key has the same zhu. prefix as the single-order keys. The roam, voice, SMS,
	 * reserve and cycle batch keys have no single-order counterpart above.
	 */
	public static String QUEUE_CARD_BATCH_OFFON = "zhu.card_batch_offon";
	public static String QUEUE_CARD_BATCH_OFFON_RESERVE = "zhu.card_batch_offon_reserve";
	public static String QUEUE_PACKAGE_BATCH_ALTER = "zhu.package_batch_alter";
	public static String QUEUE_PACKAGE_BATCH_ADD = "zhu.package_batch_add";
	public static String QUEUE_CYCLE_BATCH_MODIFY = "zhu.cycle_batch_modify";
	public static String QUEUE_VOICE_BATCH_OFFON = "zhu.voice_batch_offon";
	public static String QUEUE_SMS_BATCH_OFFON = "zhu.sms_batch_offon";
	public static String QUEUE_ROAM_BATCH_OFFON = "zhu.roam_batch_offon";

	//业务订单执行状态
	public static String BUSINESS_UNCOMMITTED="UNCOMMITTED";
	public static String BUSINESS_COMMITTED="COMMITTED";
	public static String BUSINESS_COMMITTED_FAIL="COMMITTED_FAIL";
	/**
	 * The field is spelled EXECUTEING, but its value is EXECUTING. AIApnChangeService sets it when
	 * an order status is anything other than "4", and that keeps the detail on the retry path.
	 */
	public static String BUSINESS_EXECUTEING = "EXECUTING";
	public static String BUSINESS_EXECUTED = "EXECUTED";
	public static String BUSINESS_FAIL = "BUSINESS_FAIL";
	/**
	 * AIApnChangeService passes this as the limit to AdcSchedulerServer.checkRetry whenever an
	 * order is not yet executed or its check throws.
	 */
	public static int CHECK_LIMIT=3;
	
}
