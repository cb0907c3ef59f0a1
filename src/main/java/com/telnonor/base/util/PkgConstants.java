/*
 * Holds shared string codes, namely configuration keys that turn individual warning rules on or
 * off, warning type codes, a template code, product package codes and a list of area codes. All
 * fields are public, static and not final, so any class can reassign them and readers see the
 * latest value.
 */
package com.telnonor.base.util;

public class PkgConstants {

    /** 数据预警开关 **/
    public static String WARNING_RULE_VOICE_BASE 					= "iotprod.10086000018633";//标注语音规则是否可用
    public static String WARNING_RULE_VOICE_STOP 					= "iotprod.10086000018634";//语音停机规则是否可用
    public static String WARNING_RULE_VOICE_STOP_ADD 				= "iotprod.10086000018635";//追加语音停机规则是否可用
    public static String WARNING_RULE_VOICE_OFF 					= "iotprod.10086000018636";//语音断网规则是否可用
    public static String WARNING_RULE_VOICE_OFF_ADD 				= "iotprod.10086000018637";//追加语音断网规则是否可用
    public static String WARNING_RULE_VOICE_MONTH 					= "iotprod.10086000018623";//月功能限流预警规则是否可用
    public static String WARNING_RULE_VOICE_AUXILIARY 				= "iotprod.10086000018626";//语音辅助预警规则是否可用
    public static String WARNING_RULE_FLOW_FUNCTION 				= "iotprod.10086000018627";//功能停机规则是否可用
    public static String WARNING_RULE_FLOW_AMOUT                  	= "iotprod.10086000018628";//断网停机规则是否可用
    public static String WARNING_RULE_FLOW_STOP_UP_TO_QUANTITY_ADD  = "iotprod.10086000018629";//追加到量停机规则是否可用
    public static String WARNING_RULE_FLOW_STOP_UP_TO_QUANTITY_SUPERPOSITION = "iotprod.10086000018630";//叠加到量停机规则是否可用
    public static String WARNING_RULE_FLOW_AMOUT_DOWNTIME_ADD       = "iotprod.10086000018631";//追加断网停机规则是否可用
    public static String WARNING_RULE_FLOW_AMOUT_DOWNTIME_SUPERPOSITION = "iotprod.10086000018632";//叠加断网停机规则是否可用
    public static String WARNING_RULE_FLOW_LIMIT_WARNING 			= "iotprod.10086000018624";//功能限流预警规则是否可用
    public static String WARNING_RULE_FLOW_LONG_PERIOD_LIMIT_WARNING= "iotprod.10086000018625";//长周期限流预警规则是否可用
    /**
     * This alias holds the same string as WARNING_RULE_FLOW_LIMIT_WARNING, but as a separate
     * field, so reassigning one leaves the other unchanged.
     */
    public static String WARNING_RULE_FLOW_LIMIT_WARNING_LONG_PERIOD 	= "iotprod.10086000018624";//别名
    /**
     * This alias holds the same string as WARNING_RULE_FLOW_LONG_PERIOD_LIMIT_WARNING and is
     * likewise independent once reassigned.
     */
    public static String WARNING_RULE_FLOW_LONG_PERIOD_OR_LIMIT_WARNING = "iotprod.10086000018625";//别名
    /**
     * The flow-package thresholds use these four keys of their own rather than the general flow
     * rule keys above.
     */
    public static String WARNING_RULE_FLOW_SERVID_FUNCTION  		= "iotprod.10086000018728";//流量包-功能停机阀值规则
    public static String WARNING_RULE_FLOW_SERVID_AMOUT 	    	= "iotprod.10086000018729";//流量包-断网停机阀值规则
    public static String WARNING_RULE_FLOW_SERVID_STOP_UP_TO_QUANTITY_ADD = "iotprod.10086000018730";//流量包-追加到量停机阀值规则
    public static String WARNING_RULE_FLOW_SERVID_STOP_UP_TO_QUANTITY_SUPERPOSITION = "iotprod.10086000018731";//流量包-叠加到量停机阀值规则


    /** 预警类型（公告类型） **/
    public static String WARNING_PKG_PKG   	  = "iotprod.10086000018620";//套餐维度预警
    /**
     * These four type codes form a group apart from the rule switches above.
     */
    public static String WARNING_PKG_APN      = "iotprod.10086000018621";//用量回收--应用专属包用量算足
    public static String WARNING_PKG_VOICE    = "iotprod.10086000018622";//语音包--限额使用完/终止使用
    public static String WARNING_PKG_SERVID	  = "iotprod.10086000018727";//流量包


    public static String VOICE_POSE_PKG_TEMP = "iotprod.10086000020839";//语音后付费套餐模板
    /**套餐编码**/
    public static  String MAC_PERSON_MAIN_PRO                 = "I00010100001";//物联M2M快接集团统一合同个人主产品

    public static  String BBC_FIRST_MONTH_MARKET              = "prod.10086000017999";//首月优惠

    public static  String LONG_SPECIAL                        = "I00010101006";//长周期个性化定制长周期配置量价特殊

    public static  String LONG_NORMARL                        = "I00010101005";//长周期个性化定制长周期配置量价普通长周期

    public static  String SPECIAL_CAR_MONTH_PARENT_CODE       = "I00010100160";//特殊车联网月功能套餐 父编码

    public static  String NORMAL_CAR_MONTH_PARENT_CODE        = "I00010100150";//普通车联网月功能套餐 父编码

    /**
     * This is plain marker text rather than a coded identifier like the fields around it.
     */
    public static  String SPEC_SIGN = "SPECIAL";//专网标识

    /**
     * The array is shared directly, so any caller can change its elements in place as well as
     * replace the whole array.
     */
    public static  String[] SENSITIVE_AREAS = {"prod.10086000013080","prod.10086000013081","prod.10086000013082","prod.10086000013083"};

}
