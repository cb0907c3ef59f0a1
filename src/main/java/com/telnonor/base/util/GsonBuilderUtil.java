/*
 * Builds a Gson instance that keeps field names as declared and writes and reads Date values as
 * "yyyy-MM-dd HH:mm:ss".
 */
package com.telnonor.base.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Gson构建工具类
 */
public class GsonBuilderUtil {

	/**
	 * 字段名不转换，日期格式 yyyy-MM-dd HH:mm:ss
	 */
	public static Gson create() {
		return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
	}
}
