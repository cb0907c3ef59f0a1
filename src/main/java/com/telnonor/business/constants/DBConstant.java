/*
 * Maps each of five card-type codes to the database table that holds one kind of data for that
 * card type, so callers choose a table by card type instead of writing its name. Each static map
 * is filled in its own static block when the class loads, and each per-type map has exactly the
 * five CARD_* codes as keys. PKG_CATEGORY_TABLE and CANSHARE_TABLE reuse the table names from
 * PRIPKG_TABLE, FUNC_TABLE and OTHPKG_TABLE, so renaming a table means editing every place its
 * name appears. DbTableUtil reads these maps; no method here checks input.
 */
package com.telnonor.business.constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DBConstant {

	/**
	 * Card-type codes used as map keys; they are already upper case, which DbTableUtil relies on
	 * when it upper-cases input before some lookups. CARD_OTHER's code is COMP while its tables
	 * carry the WLW prefix.
	 */
	public static final String CARD_MAC = "MAC";
	public static final String CARD_9105 = "9105";
	public static final String CARD_NB = "NB";
	public static final String CARD_IOV = "IOV";
	public static final String CARD_OTHER = "COMP";

	/**
	 * Card table per card type, read by DbTableUtil.getCardTable with upper-cased input; the
	 * per-type maps below use the same five keys.
	 */
	public static final Map<String, String> CARD_TABLE = new HashMap<String, String>();
	static {

		CARD_TABLE.put(CARD_MAC, "MAC_CARD");
		CARD_TABLE.put(CARD_9105, "CARD_9105");
		CARD_TABLE.put(CARD_NB, "NB_CARD");
		CARD_TABLE.put(CARD_IOV, "IOV_CARD");
		CARD_TABLE.put(CARD_OTHER, "WLW_CARD");
	}

	public static final Map<String, String> VOICE_INFO_TABLE = new HashMap<String, String>();
	static {

		VOICE_INFO_TABLE.put(CARD_MAC, "MAC_VOICE_INFO");
		VOICE_INFO_TABLE.put(CARD_9105, "M2M_VOICE_INFO_9105");
		VOICE_INFO_TABLE.put(CARD_NB, "NB_VOICE_INFO");
		VOICE_INFO_TABLE.put(CARD_IOV, "IOV_VOICE_INFO");
		VOICE_INFO_TABLE.put(CARD_OTHER, "WLW_VOICE_INFO");
	}

	/***
	 * 连接限制
	 */
	public static final Map<String, String> CONNECT_INFO = new HashMap<String, String>();
	static {

		CONNECT_INFO.put(CARD_MAC, "MAC_CONNECT_INFO");
		CONNECT_INFO.put(CARD_9105, "CONNECT_INFO_9105");
		CONNECT_INFO.put(CARD_NB, "NB_CONNECT_INFO");
		CONNECT_INFO.put(CARD_IOV, "IOV_CONNECT_INFO");
		CONNECT_INFO.put(CARD_OTHER, "WLW_CONNECT_INFO");
	}

	/**
	 * SMS limite
	 */
	public static final Map<String, String> SMS_TABLE = new HashMap<String, String>();
	static {

		SMS_TABLE.put(CARD_MAC, "MAC_SMS_INFO");
		SMS_TABLE.put(CARD_9105, "M2M_SMS_INFO_9105");
		SMS_TABLE.put(CARD_NB, "NB_SMS_INFO");
		SMS_TABLE.put(CARD_IOV, "IOV_SMS_INFO");
		SMS_TABLE.put(CARD_OTHER, "WLW_SMS_INFO");
	}

	/***
	 * 其他套餐
	 */
	public static final Map<String, String> OTHPKG_TABLE = new HashMap<String, String>();
	static {
		OTHPKG_TABLE.put(CARD_MAC, "MAC_OTH_PKG");
		OTHPKG_TABLE.put(CARD_9105, "OTH_PKG_9105");
		OTHPKG_TABLE.put(CARD_NB, "NB_OTH_PKG");
		OTHPKG_TABLE.put(CARD_IOV, "IOV_OTH_PKG");
		OTHPKG_TABLE.put(CARD_OTHER, "WLW_OTH_PKG");
	}

	/***
	 * 功能费套餐
	 */
	public static final Map<String, String> FUNC_TABLE = new HashMap<String, String>();
	static {
		FUNC_TABLE.put(CARD_MAC, "MAC_FUNC_PKG");
		FUNC_TABLE.put(CARD_9105, "FUNC_PKG_9105");
		FUNC_TABLE.put(CARD_NB, "NB_FUNC_PKG");
		FUNC_TABLE.put(CARD_IOV, "IOV_FUNC_PKG");
		FUNC_TABLE.put(CARD_OTHER, "WLW_FUNC_PKG");
	}

	/**
	 * 主资费套餐
	 */
	public static final Map<String, String> PRIPKG_TABLE = new HashMap<String, String>();
	static {
		PRIPKG_TABLE.put(CARD_MAC, "MAC_PRI_PKG");
		PRIPKG_TABLE.put(CARD_9105, "PRI_PKG_9105");
		PRIPKG_TABLE.put(CARD_NB, "NB_PRI_PKG");
		PRIPKG_TABLE.put(CARD_IOV, "IOV_PRI_PKG");
		PRIPKG_TABLE.put(CARD_OTHER, "WLW_PRI_PKG");
	}

	/***
	 * category和数据库表相对应
	 */
	public static final Map<String, String> PKG_CATEGORY_TABLE = new HashMap<String, String>();
	static {
		// mac
		PKG_CATEGORY_TABLE.put(CARD_MAC + "|PKG_CAT_BUSINESS", "MAC_PRI_PKG");
		// Keys are a card-type code, a pipe and a category name, such as MAC|PKG_CAT_FUNC;
		// DbTableUtil.getPkgToTable builds the same form and upper-cases it, so each key here must
		// stay upper case to be found.
		PKG_CATEGORY_TABLE.put(CARD_MAC + "|PKG_CAT_FUNC", "MAC_FUNC_PKG");

		// PRO, OTHER and DISCOUNT all resolve to the same OTH table, so the map is many-to-one:
		// for MAC, five category keys yield three distinct tables.
		PKG_CATEGORY_TABLE.put(CARD_MAC + "|PKG_CAT_PRO", "MAC_OTH_PKG");
		PKG_CATEGORY_TABLE.put(CARD_MAC + "|PKG_CAT_OTHER", "MAC_OTH_PKG");
		PKG_CATEGORY_TABLE.put(CARD_MAC + "|PKG_CAT_DISCOUNT", "MAC_OTH_PKG");

		// 9105
		PKG_CATEGORY_TABLE.put(CARD_9105 + "|PKG_CAT_BUSINESS", "PRI_PKG_9105");
		PKG_CATEGORY_TABLE.put(CARD_9105 + "|PKG_CAT_FUNC", "FUNC_PKG_9105");
		PKG_CATEGORY_TABLE.put(CARD_9105 + "|PKG_CAT_PRO", "OTH_PKG_9105");
		PKG_CATEGORY_TABLE.put(CARD_9105 + "|PKG_CAT_OTHER", "OTH_PKG_9105");
		PKG_CATEGORY_TABLE.put(CARD_9105 + "|PKG_CAT_DISCOUNT", "OTH_PKG_9105");

		// NB
		PKG_CATEGORY_TABLE.put(CARD_NB + "|PKG_CAT_BUSINESS", "NB_PRI_PKG");
		PKG_CATEGORY_TABLE.put(CARD_NB + "|PKG_CAT_FUNC", "NB_FUNC_PKG");

		PKG_CATEGORY_TABLE.put(CARD_NB + "|PKG_CAT_PRO", "NB_OTH_PKG");
		PKG_CATEGORY_TABLE.put(CARD_NB + "|PKG_CAT_OTHER", "NB_OTH_PKG");
		PKG_CATEGORY_TABLE.put(CARD_NB + "|PKG_CAT_DISCOUNT", "NB_OTH_PKG");

		// IOV
		PKG_CATEGORY_TABLE.put(CARD_IOV + "|PKG_CAT_BUSINESS", "IOV_PRI_PKG");
		PKG_CATEGORY_TABLE.put(CARD_IOV + "|PKG_CAT_FUNC", "IOV_FUNC_PKG");

		PKG_CATEGORY_TABLE.put(CARD_IOV + "|PKG_CAT_PRO", "IOV_OTH_PKG");
		PKG_CATEGORY_TABLE.put(CARD_IOV + "|PKG_CAT_OTHER", "IOV_OTH_PKG");
		PKG_CATEGORY_TABLE.put(CARD_IOV + "|PKG_CAT_DISCOUNT", "IOV_OTH_PKG");

		// WLW 其他卡
		PKG_CATEGORY_TABLE.put(CARD_OTHER + "|PKG_CAT_BUSINESS", "WLW_PRI_PKG");
		PKG_CATEGORY_TABLE.put(CARD_OTHER + "|PKG_CAT_FUNC", "WLW_FUNC_PKG");

		PKG_CATEGORY_TABLE.put(CARD_OTHER + "|PKG_CAT_PRO", "WLW_OTH_PKG");
		PKG_CATEGORY_TABLE.put(CARD_OTHER + "|PKG_CAT_OTHER", "WLW_OTH_PKG");
		PKG_CATEGORY_TABLE.put(CARD_OTHER + "|PKG_CAT_DISCOUNT", "WLW_OTH_PKG");
	}

	/**
	 * 判断共享套餐
	 */
	public static final List<String> CANSHARE_TABLE = new ArrayList<String>();
	static {
		// Lists the PRI and OTH table of each card type, ten names in all, and leaves out every
		// FUNC table, so of the table names in PKG_CATEGORY_TABLE only the FUNC ones are missing
		// here.
		CANSHARE_TABLE.add("MAC_PRI_PKG");
		CANSHARE_TABLE.add("MAC_OTH_PKG");
		CANSHARE_TABLE.add("PRI_PKG_9105");
		CANSHARE_TABLE.add("OTH_PKG_9105");
		CANSHARE_TABLE.add("NB_PRI_PKG");
		CANSHARE_TABLE.add("NB_OTH_PKG");
		CANSHARE_TABLE.add("IOV_PRI_PKG");
		CANSHARE_TABLE.add("IOV_OTH_PKG");
		CANSHARE_TABLE.add("WLW_PRI_PKG");
		CANSHARE_TABLE.add("WLW_OTH_PKG");
	}

}
