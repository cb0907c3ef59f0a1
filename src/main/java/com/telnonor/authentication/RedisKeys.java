/*
 * Builds Redis key names by appending the number to a fixed prefix; for example, getPackage gives
 * user:package: followed by the number.
 */
package com.telnonor.authentication;

/**
 * Redis集群上用户数据的键
 */
public class RedisKeys {

	/** 用户状态HASH（字段 lifeCycle、runCode） */
	public static String getUserRunCode(String msisdn) {
		return "user:runcode:" + msisdn;
	}

	/** 用户套餐HASH（值为 code|..|..|开始时间|结束时间） */
	public static String getPackage(String msisdn) {
		return "user:package:" + msisdn;
	}
}
