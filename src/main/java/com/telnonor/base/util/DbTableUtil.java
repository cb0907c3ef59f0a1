/*
 * Maps a card type, and for product tables also a category, to database table names held in
 * DBConstant's lookup maps. Some getters upper-case the card type and return null for blank input,
 * while others pass it as given, which makes their lookups case-sensitive. The set builders gather
 * several such names into one HashSet.
 */
package com.telnonor.base.util;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * 获取msisdn卡所属表的工具类。
 */
public class DbTableUtil {

	/**
	 * 获取卡状态表
	 * @param cardType
	 * @return
	 */
	public static String getCardTable(String cardType) {
		if (StringUtils.isBlank(cardType)) {
			return null;
		}
		// Upper-casing lets "abc" and "ABC" find the same entry.
		return DBConstant.CARD_TABLE.get(cardType.toUpperCase());
	}

	/**
	 * 是否非9105卡类型
	 * @param cardType
	 * @return
	 */
	public static boolean isPnType(String cardType){
		// A null card type throws NullPointerException here, unlike isPnMsisdn, which returns true
		// for null.
		return !DBConstant.CARD_9105.equals(cardType.toUpperCase());
	}

	/**
	 * 获取短信表名
	 * @param msisdncardtype
	 * @return
	 */
	public static String getSmsTable(String msisdncardtype) {
		if (StringUtils.isBlank(msisdncardtype)) {
			return null;
		}
		return DBConstant.SMS_TABLE.get(msisdncardtype.toUpperCase());
	}

	/**
	 * 获取其他权益包表名
	 * @param msisdncardtype
	 * @return
	 */
	public static String getCardOthpkgTableName(String msisdncardtype) {
		if (StringUtils.isBlank(msisdncardtype)) {
			return null;
		}
		return DBConstant.OTHPKG_TABLE.get(msisdncardtype.toUpperCase());
	}

	/**
	 * 根据卡类型、产品类型获取产品实例表名
	 */
	public static String getPkgToTable(String cardtype,String pkgCategory){
		// For cardtype "abc" and category "x" the key becomes "ABC|X".
		String key=cardtype+"|"+pkgCategory;
		return DBConstant.PKG_CATEGORY_TABLE.get(key.toUpperCase());
	}

	/**
	 * 根据卡类型获取所有产品实例表名
	 * @param cardType
	 * @return
	 */
	public static Set<String> getAllPkgTableByCardType(String cardType){
		Set<String> result = new HashSet<>();
		// The trailing bar keeps the prefix exact, so card type "ABC" matches "ABC|X" but not
		// "ABCD|X", and the HashSet drops duplicate table names.
		String key=cardType+"|";
		for(Map.Entry<String, String> entry : DBConstant.PKG_CATEGORY_TABLE.entrySet()){
			if(entry.getKey().startsWith(key.toUpperCase())){
				result.add(entry.getValue());
			}
		}
		return result;
	}

	/**
	 * 获取功能产品表名
	 * @param cardType
	 * @return
	 */
	public static String getfuncTbale(String cardType){
		return DBConstant.FUNC_TABLE.get(cardType);
	}

	public static String getconnectTbale(String cardType){
		return DBConstant.CONNECT_INFO.get(cardType);
	}

	public static String getpriPkgTbale(String cardType){
		return DBConstant.PRIPKG_TABLE.get(cardType);
	}

	public static String getVoiceInfo(String cardType){
		return DBConstant.VOICE_INFO_TABLE.get(cardType);
	}

	/**
	 * 获取其他产品表名
	 * @return
	 */
	public static String getOthTable(String cardType){
		return DBConstant.OTHPKG_TABLE.get(cardType);
	}

	/**
	 * 根据卡类型获取所有产品实例表名
	 * @param cardType
	 * @return
	 */
	public static Set<String> getPkgToTableSet(String cardType){
		// A card type missing from one of the maps adds null to the set, and identical names
		// collapse into one element.
		Set<String> result = new HashSet<>();
		result.add(getpriPkgTbale(cardType));
		result.add(getfuncTbale(cardType));
		result.add(getOthTable(cardType));
		return result;
	}

	/**
	 * 获取订购权益包表名
	 * @param oldPkgParams
	 * @param msisdn
	 * @param cardType
	 * @return
	 */
	public static Map<String,String> getMsisdnOrderpkg(Map<String,String> oldPkgParams,String msisdn,String cardType){
		// Writes into and returns the caller's own map, overwriting any existing pkgTable1 to
		// pkgTable3 entries.
		oldPkgParams.put("pkgTable1",getpriPkgTbale(cardType));
		oldPkgParams.put("pkgTable2",getfuncTbale(cardType));
		oldPkgParams.put("pkgTable3",getOthTable(cardType));
		return oldPkgParams;
	}

	/**
	 * 验证号码是否是物联网
	 * @param cardType
	 * @param msisdn
	 * @return
	 */
	public static boolean isPnMsisdn(String cardType,String msisdn){
		if(cardType==null)
			return true;
		// The card type is compared without upper-casing, unlike isPnType.
		return !DBConstant.CARD_9105.equals(cardType);
	}
}
