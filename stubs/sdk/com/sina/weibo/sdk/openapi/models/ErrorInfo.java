/*
 * Stand-in for the Weibo SDK's ErrorInfo, which no package registry serves: a Weibo error read
 * from its JSON text ("error", "error_code", "request"); text that is not JSON is kept as the
 * error.
 */
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorInfo {
	public String error;
	public String error_code;
	public String request;

	public static ErrorInfo parse(String text) {
		ErrorInfo info = new ErrorInfo();
		try {
			JSONObject json = new JSONObject(text);
			info.error = json.optString("error");
			info.error_code = json.optString("error_code");
			info.request = json.optString("request");
		} catch (JSONException | NullPointerException e) {
			info.error = text;
		}
		return info;
	}

	@Override
	public String toString() {
		return "error: " + error + ", error_code: " + error_code + ", request: " + request;
	}
}
