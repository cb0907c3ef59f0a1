/*
 * Computes MD5 digests: MD5 encodes the string as UTF-8, takes the 16-byte digest from MD5ToByte
 * and renders it as 32 lowercase hex characters.
 */
package com.telnonor.base.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密工具类
 */
public class EncryptToMD5 {

	/**
	 * 字符串(UTF-8)的MD5，小写十六进制
	 */
	public static String MD5(String str) {
		StringBuilder sb = new StringBuilder();
		for (byte b : MD5ToByte(str.getBytes(StandardCharsets.UTF_8))) {
			// Masking with 0xff gives the unsigned value 0–255, and %02x pads to two digits, so
			// 0x0a prints as "0a" and each of the 16 bytes adds exactly two characters.
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}

	/**
	 * MD5摘要(16字节)
	 */
	public static byte[] MD5ToByte(byte[] bytes) {
		try {
			return MessageDigest.getInstance("MD5").digest(bytes);
		} catch (NoSuchAlgorithmException e) {
			// The checked exception is rethrown unchecked, so callers of MD5 and MD5ToByte need no
			// throws clause.
			throw new IllegalStateException(e);
		}
	}
}
