/*
 * Stand-in for part of the Tencent statistics SDK (obfuscated class
 * com.tencent.wxop.stat.common.q), which no package registry serves: puts a text field into a
 * report only when it has a value.
 */
package com.tencent.wxop.stat.common;

import org.json.JSONException;
import org.json.JSONObject;

public class q {
	public static void a(JSONObject json, String key, String value) throws JSONException {
		if (value != null && value.length() > 0) {
			json.put(key, value);
		}
	}
}
