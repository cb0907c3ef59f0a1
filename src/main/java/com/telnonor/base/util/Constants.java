/*
 * Central constants for batch processing: directory paths backed by configuration, fixed
 * number-lock codes, file prefixes and regex file-name patterns. The settings load once from
 * backend.properties in a static block, and each path constant reads them through getSetting
 * during class initialization. Static initializers run in text order, so the loading block must
 * stay above the path constants, or those constants would see empty settings.
 */
package com.telnonor.base.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;

import com.telnonor.iotpro.siinterface.utils.ADCInterfaceConstants;

/**
 * 批量业务常量：锁类型、本地及FTP目录、文件前缀与文件名格式
 */
public class Constants {

	/** classpath 下的配置文件 */
	private static final Properties SETTINGS = new Properties();
	static {
		// A missing file is tolerated: getResourceAsStream returns null, SETTINGS stays empty, and
		// each setting then comes only from a system property or is null.
		try (InputStream in = Constants.class.getClassLoader().getResourceAsStream("backend.properties")) {
			if (in != null) {
				// Reading through a UTF-8 Reader keeps non-ASCII values intact; Properties.load on
				// a raw stream would decode them as ISO-8859-1.
				SETTINGS.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			}
		} catch (IOException e) {
			// An unreadable file makes class initialization fail, so the first use of Constants
			// throws an initialization error.
			throw new IllegalStateException("读取backend.properties失败", e);
		}
	}

	/**
	 * 读取配置：先取系统属性，再取classpath下的backend.properties
	 */
	public static String getSetting(String key) {
		// A system property wins over the file, so -Dbatch.handler.local.path=... overrides it. A
		// key found in neither source yields null. Path constants read this only once, at class
		// load.
		String value = System.getProperty(key);
		return value != null ? value : SETTINGS.getProperty(key);
	}

	/** 地市编码映射 */
	public static final Map<String, String> AREA_MAPPING = ADCInterfaceConstants.AREA_MAPPING;

	/** 号码锁：申请开机 */
	public static final String APPLY_ON = "00000000";
	/** 号码锁：申请停机 */
	public static final String APPLY_OFF = "00010000";
	/** 号码锁：强制停机 */
	public static final String FORCE_OFF = "01000000";
	/** 号码锁：双停机 */
	public static final String DUBBLE_OFF = "01010000";
	/** 车队卡可办理停开机的号码锁 */
	public static final List<String> LOCK_LIST = Collections.unmodifiableList(Arrays.asList(APPLY_ON, APPLY_OFF, FORCE_OFF, DUBBLE_OFF));

	/** 停开机文件本地目录 */
	public static final String NUMSWITCH_LOCAL_PATH = getSetting("batch.numswitch.local.path");
	/** 其他批量文件本地目录 */
	public static final String BATCHHANDLER_LOCAL_PATH = getSetting("batch.handler.local.path");

	/** 重新上传目录：大BOSS */
	public static final String BATCHHANDLER_BIGBOSS_UP_SRCPATH = getSetting("batch.bigboss.up.path");
	/** 重新上传目录：专线BOSS开停机 */
	public static final String BATCHHANDLER_OPENANDSTOP_UP_SRCPATH = getSetting("batch.openandstop.up.path");
	/** 重新上传目录：专线BOSS产品 */
	public static final String BATCHHANDLER_PRODPKG_UP_SRCPATH = getSetting("batch.prodpkg.up.path");
	/** 重新上传目录：专线BOSS集团成员 */
	public static final String BATCHHANDLER_GRPMEMMGR_UP_SRCPATH = getSetting("batch.grpmemmgr.up.path");
	/** 重新上传目录：专线BOSS属性 */
	public static final String BATCHHANDLER_ATTRCHANGE_UP_SRCPATH = getSetting("batch.attrchange.up.path");
	/** 重新上传目录：专线BOSS账户状态 */
	public static final String BATCHHANDLER_CYCLE_UP_SRCPATH = getSetting("batch.cycle.up.path");

	/** FTP目录：大BOSS */
	public static final String BATCHHANDLER_M2MTOBOSS_FTP_SRCPATH = getSetting("ftp.remote.m2mtoboss.path");
	/** FTP目录：专线BOSS开停机 */
	public static final String BATCHHANDLER_OPENANDSTOP_FTP_SRCPATH = getSetting("ftp.remote.openandstop.path");
	/** FTP目录：专线BOSS产品 */
	public static final String BATCHHANDLER_PRODPKG_FTP_SRCPATH = getSetting("ftp.remote.prodpkg.path");
	/** FTP目录：专线BOSS集团成员 */
	public static final String BATCHHANDLER_GRPMEMMGR_FTP_SRCPATH = getSetting("ftp.remote.grpmemmgr.path");
	/** FTP目录：专线BOSS属性 */
	public static final String BATCHHANDLER_ATTRCHANGE_FTP_SRCPATH = getSetting("ftp.remote.attrchange.path");
	/** FTP目录：专线BOSS账户状态 */
	public static final String BATCHHANDLER_CYCLE_MOD_FTP_SRCPATH = getSetting("ftp.remote.cyclemod.path");

	/** 文件前缀：开停机 */
	public static final String BATCHHANDLER_OPENANDSTOP_FILE_PREFIX = "OPENANDSTOP_";
	/** 文件前缀：产品(CRM) */
	public static final String BATCHHANDLER_PRODPKG_FILE_PREFIX = "PRODPKG_";
	/** 文件前缀：属性 */
	public static final String BATCHHANDLER_ATTRCHANGE_FILE_PREFIX = "ATTRCHANGE_";
	/** 文件前缀：集团成员(ESOP) */
	public static final String BATCHHANDLER_ESOP_MOD_FILE_NAME_PREFIX = "GRPMEMMGR_";
	/** 文件前缀：账户状态 */
	public static final String BATCHHANDLER_CYCLE_MOD_FILE_PREFIX = "CYCLEMOD_";
	/** 文件前缀：1032 GPRS上报 */
	public static final String BATCHHANDLER_1032_FILE_NAME_PREFIX = "GPRS1032_";

	/** 文件名格式：前缀 + 订单号尾段(不含_和.) + . + 地市编码 */
	public static final String PRODCHG_BUESSNES_FILE_NAME_FORMAT_OFFON = namePattern(BATCHHANDLER_OPENANDSTOP_FILE_PREFIX);
	/**
	 * Each pattern is the prefix, then one or more characters that are neither underscore nor dot,
	 * a dot, and an alphanumeric code. For example, PRODPKG_X12.AB matches, while PRODPKG_X_1.AB
	 * does not.
	 */
	public static final String PRODCHG_BUESSNES_FILE_NAME_FORMAT_PRODPKG = namePattern(BATCHHANDLER_PRODPKG_FILE_PREFIX);
	public static final String PRODCHG_BUESSNES_FILE_NAME_FORMAT_ATTR = namePattern(BATCHHANDLER_ATTRCHANGE_FILE_PREFIX);
	public static final String PRODCHG_BUESSNES_FILE_NAME_FORMAT_MEMBER = namePattern(BATCHHANDLER_ESOP_MOD_FILE_NAME_PREFIX);
	public static final String PRODCHG_BUESSNES_FILE_NAME_FORMAT_CYCLE = namePattern(BATCHHANDLER_CYCLE_MOD_FILE_PREFIX);
	public static final String PRODCHG_BUESSNES_FILE_NAME_FORMAT_GPRS_9105 = namePattern(BATCHHANDLER_1032_FILE_NAME_PREFIX);

	/**
	 * Builds the name pattern shared by every file type, so all the batch file names follow one
	 * layout.
	 */
	private static String namePattern(String prefix) {
		// Pattern.quote makes the prefix match literally. The pattern has no anchors, so
		// String.matches tests the whole name, while Matcher.find would also accept a match inside
		// a longer name.
		return Pattern.quote(prefix) + "[^_.]+\\.[0-9A-Za-z]+";
	}
}
