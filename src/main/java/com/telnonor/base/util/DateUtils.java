/*
 * Thin wrappers that format the current time, or a given date, as text by handing the date and
 * pattern to DateTimeUtil.format in the sibling utils package.
 */
package com.telnonor.base.util;

import com.telnonor.base.utils.DateTimeUtil;

import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtils {

	/**
	 * 当前时间 yyyy-MM-dd HH:mm:ss
	 */
	public static String getCurrTime() {
		return format(new Date(), "yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * 当前时间 yyyyMMddHHmmss
	 */
	public static String getCurrDatetime() {
		return format(new Date(), "yyyyMMddHHmmss");
	}

	/**
	 * 按格式格式化日期
	 */
	public static String format(Date date, String pattern) {
		return DateTimeUtil.format(date, pattern);
	}
}
