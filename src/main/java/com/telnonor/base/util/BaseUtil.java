/*
 * Looks up card data in the database through the DAO from AdcSchedulerRuntime. getCardType works
 * out a card type from any of four identifiers; the life-cycle and product-code lookups then take
 * that type and use it to pick a table or a query statement. Each String lookup returns "" rather
 * than null when its input is blank or no matching row or column comes back.
 */
package com.telnonor.base.util;

import com.telnonor.bh.schedule.task.handler2.AdcSchedulerRuntime;
import com.telnonor.business.constants.DbTableUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class BaseUtil {

	/**
	 * Card type codes that getProdCodeByMsisdn and isPnCard compare against the cardType argument.
	 */
	public static final String CARD_MAC = "MAC";
	public static final String CARD_9105 = "9105";
	public static final String CARD_NB = "NB";
	public static final String CARD_IOV = "IOV";
	
	public static final String CARD_MAC_TABLE = "MAC_CARD";
	public static final String CARD_9105_TABLE = "CARD_9105";
	public static final String CARD_NB_TABLE = "NB_CARD";
	public static final String CARD_IOV_TABLE = "IOV_CARD";
	
    public static String getCardType(String msisdn, String iccid, String imsi, String imei) {

		//不能所有参数全空
        if (StringUtils.isBlank(msisdn) && StringUtils.isBlank(iccid)
                && StringUtils.isBlank(imsi) && StringUtils.isBlank(imei)) {
            return "";
        }

        // All four identifiers go into the parameter map, including blank or null ones, as long as
        // at least one is non-blank.
        Map <String, Object> param = new HashMap <String, Object>();
        param.put("msisdn", msisdn);
        param.put("iccid", iccid);
        param.put("imsi", imsi);
        param.put("imei", imei);

        List <Object> mList = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryCardTypeByParam", param);
        if (mList != null && mList.size() > 0) {
            // Only the first row is used, read as a column-name map; its CARD_TYPE value is cast
            // to String.
            Map <String,Object> cardTypeMap = (Map <String,Object>)mList.get(0);

            if (cardTypeMap != null && cardTypeMap.get("CARD_TYPE") != null) {
            	return (String)cardTypeMap.get("CARD_TYPE");
            }
            return "";
        }

        return "";
    }

    /**
     * 根据msisdn和卡类型，从对应的卡表中查询生命周期
     *
     * @param msisdn   用户号码
     * @param cardType 卡类型
     * @return String  生命周期
     */
    public static String getLifeCycleByMsisdn(String msisdn, String cardType) {

        if (StringUtils.isEmpty(msisdn) || StringUtils.isEmpty(cardType)) {
            return "";
        }

        Map <String, Object> param = new HashMap <String, Object>();
        param.put("msisdn", msisdn);

        List <Object> lifeCycleList = null;

        // DbTableUtil turns the type into a table name; if it gives a blank name, the method
        // returns "" without running any query.
        String cardTable = DbTableUtil.getCardTable(cardType);
        if (StringUtils.isBlank(cardTable)) {
        	return "";
        }
        // The table name is passed as a parameter, so one statement serves every card type.
        param.put("cardTable", cardTable);
        lifeCycleList = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryMacLifeCycleByMsisdnNew", param);
        if (lifeCycleList != null && lifeCycleList.size() > 0
                && ((Map <String,Object>)lifeCycleList.get(0)).get("LIFECYCLE") != null) {
            return (String)((Map <String,Object>)lifeCycleList.get(0)).get("LIFECYCLE");
        }

        return "";
    }

    /**
     * 根据msisdn和卡类型查询产品编码
     *
     * @param msisdn   用户号码
     * @param cardType 卡类型
     * @return String  产品编码
     */
    public static String getProdCodeByMsisdn(String msisdn, String cardType) {
        if (StringUtils.isEmpty(msisdn) || StringUtils.isEmpty(cardType)) {
            return "";
        }

        Map <String, Object> param = new HashMap <String, Object>();
        param.put("msisdn", msisdn);

        List <Object> prodCodeList = null;

        // Each of the four known types has its own statement; any other type leaves the list null,
        // so the method returns "".
        if (BaseUtil.CARD_MAC.equals(cardType)) {
            prodCodeList = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryMacProdCodeByMsisdn", param);
        } else if (BaseUtil.CARD_9105.equals(cardType)) {
            prodCodeList = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("query9105ProdCodeByMsisdn", param);
        } else if (BaseUtil.CARD_NB.equals(cardType)) {
            prodCodeList = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryNbProdCodeByMsisdn", param);
        } else if (BaseUtil.CARD_IOV.equals(cardType)) {
            prodCodeList = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryIovProdCodeByMsisdn", param);
        }

        if (prodCodeList != null && prodCodeList.size() > 0
                && prodCodeList.get(0) != null) {
            // Unlike the other lookups, each row here is the value itself and is cast straight to
            // String.
            return (String)prodCodeList.get(0);
        }

        return "";
    }

    /**
     * Returns false only for "9105" and true for every other value, null included: "NB" gives true
     * and "9105" gives false.
     */
    public static boolean isPnCard(String userType) {
        boolean res = true;
        if (!CARD_9105.equals(userType)) {
            res = true;
        } else {
            res = false;
        }

        return res;

    }

}
