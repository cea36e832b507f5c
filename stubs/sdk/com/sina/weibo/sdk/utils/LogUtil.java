/*
 * Stand-in for the Weibo SDK's LogUtil, which no package registry serves: writes to the Android
 * log.
 */
package com.sina.weibo.sdk.utils;

import android.util.Log;

public class LogUtil {
	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
