/*
 * Date helpers: parseDate delegates to DateTimeUtil.getDate, and getLastDayOfMonth uses a Calendar
 * in the default time zone to move a date to the last day of its month at midnight.
 */
package com.telnonor.base.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtils {

	/**
	 * 按格式解析日期，格式不符时抛出IllegalArgumentException
	 */
	public static Date parseDate(String str, String pattern) {
		return DateTimeUtil.getDate(str, pattern);
	}

	/**
	 * 所在月的最后一天 00:00:00
	 */
	public static Date getLastDayOfMonth(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// getActualMaximum takes the month's length into account, giving 30, 31, 28 or 29 for the
		// date's own month and year.
		c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
		// Clearing all four time fields makes the result the start of that day, so a time of 15:42
		// on day 10 becomes 00:00:00.000 on the last day.
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}
}
