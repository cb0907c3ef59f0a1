/*
 * Holds the parameters of a named query in a mutable map. putParams overwrites an existing key,
 * and getParams returns the live map.
 */
package com.telnonor.base.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * 命名查询的参数
 */
public class DataParam {

	private final Map<String, Object> params = new HashMap<String, Object>();

	public void putParams(String key, Object value) {
		params.put(key, value);
	}

	public Map<String, Object> getParams() {
		return params;
	}
}
