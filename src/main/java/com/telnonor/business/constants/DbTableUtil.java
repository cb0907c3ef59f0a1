/*
 * Resolves a card type, and for package tables a category as well, into a table name from
 * DBConstant's maps. getCardTable, getSmsTable and getCardOthpkgTableName return null for blank
 * input and upper-case the rest, while the short getters at the end look up the raw string, so
 * lower-case input such as mac gives null there.
 */
package com.telnonor.business.constants;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class DbTableUtil {

	public static String getCardTable(String cardType) {
		if (StringUtils.isBlank(cardType)) {
			return null;
		}
		return DBConstant.CARD_TABLE.get(cardType.toUpperCase());
	}

	/**
	 * Returns false only for the 9105 code and true for any other string, unknown ones included;
	 * cardType must not be null because toUpperCase is called on it directly.
	 */
	public static boolean isPnType(String cardType) {
		if (DBConstant.CARD_9105.equals(cardType.toUpperCase())) {
			return false;
		}
		return true;
	}

	/**
	 * 根据MSISDN所在的卡类型得到相应的数据库SMS表
	 *
	 * @param msisdncardtype
	 */
	public static String getSmsTable(String msisdncardtype) {
		if (StringUtils.isBlank(msisdncardtype)) {
			return null;
		}
		return DBConstant.SMS_TABLE.get(msisdncardtype.toUpperCase());

	}

	/**
	 *
	 * 根据卡类型得到对应的其他价格表名
	 *
	 * @param msisdncardtype
	 */
	public static String getCardOthpkgTableName(String msisdncardtype) {
		if (StringUtils.isBlank(msisdncardtype)) {
			return null;
		}
		return DBConstant.OTHPKG_TABLE.get(msisdncardtype.toUpperCase());
	}

	public static String getPkgToTable(String cardtype, String pkgCategory) {
		// With mac and pkg_cat_pro the key becomes MAC|PKG_CAT_PRO and resolves to MAC_OTH_PKG; a
		// null argument turns into the text NULL, matches no key and gives null.
		String key = cardtype + "|" + pkgCategory;
		key = key.toUpperCase();
		return DBConstant.PKG_CATEGORY_TABLE.get(key);
	}

	public static Set<String> getAllPkgTableByCardType(String cardType) {
		Set<String> pkgtables = new HashSet<String>();
		// The trailing pipe limits prefix matching to whole card-type codes; for nb the set gets
		// NB_PRI_PKG, NB_FUNC_PKG and NB_OTH_PKG, the three OTH entries collapsing into one, and
		// an unknown type gives an empty set.
		String key = cardType + "|";
		key = key.toUpperCase();
		for (Map.Entry<String, String> kv : DBConstant.PKG_CATEGORY_TABLE
				.entrySet()) {
			if (kv.getKey().startsWith(key))
				pkgtables.add(kv.getValue());
		}
		return pkgtables;
	}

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
	public static String getOthTable(String cardType){
		return DBConstant.OTHPKG_TABLE.get(cardType);
	}
}
