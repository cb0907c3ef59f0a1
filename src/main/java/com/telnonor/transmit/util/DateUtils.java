/*
 * Computes midnight at the start of the first day of the month after the given date, in the
 * default time zone.
 */
package com.telnonor.transmit.util;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtils {

	/**
	 * 下个月第一天 00:00:00
	 */
	public static Date nextMonthFirstDateTime(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		// The day is set to 1 before the month is added, so 31 January becomes 1 January and then
		// 1 February, with no clamping to a short month.
		c.add(Calendar.MONTH, 1);
		return c.getTime();
	}
}
