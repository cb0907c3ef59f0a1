/*
 * Parses and formats dates with a fresh SimpleDateFormat on each call, so no formatter instance is
 * shared between threads. The month helpers build on these: getMonthLastDate parses "yyyy-MM" and
 * passes the result to DateUtils.getLastDayOfMonth.
 */
package com.telnonor.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期时间工具类
 */
public class DateTimeUtil {

	/**
	 * 按格式解析日期，null返回null，格式不符时抛出IllegalArgumentException
	 */
	public static Date getDate(String s, String pattern) {
		if (s == null) {
			return null;
		}
		try {
			// The parse starts at the first character; text that does not fit the pattern surfaces
			// as IllegalArgumentException with the input in the message.
			return new SimpleDateFormat(pattern).parse(s);
		} catch (ParseException e) {
			throw new IllegalArgumentException("日期格式不正确：" + s, e);
		}
	}

	/**
	 * 按格式格式化日期
	 */
	public static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * 按格式返回当前时间
	 */
	public static String getCurrentDate(String pattern) {
		return format(new Date(), pattern);
	}

	/**
	 * 月份(yyyy-MM)的最后一天 00:00:00
	 */
	public static Date getMonthLastDate(String month) {
		// "yyyy-MM" parses to the first day of that month at midnight, which getLastDayOfMonth
		// then moves to the last day, e.g. day 29 for a leap-year February.
		return DateUtils.getLastDayOfMonth(getDate(month, "yyyy-MM"));
	}

	/**
	 * 当前月份 yyyy-MM
	 */
	public static String getCurrentMonth() {
		return getCurrentDate("yyyy-MM");
	}
}
