/*
 * Stand-in for the Tencent statistics SDK's StatConfig, which no package registry serves. Nothing
 * configures the statistics here, so every value is null (not set).
 */
package com.tencent.wxop.stat;

import android.content.Context;

public class StatConfig {
	public static String getAppKey(Context context) {
		return null;
	}

	public static String getInstallChannel(Context context) {
		return null;
	}

	public static String getCustomUserId(Context context) {
		return null;
	}

	public static String getLocalMidOnly(Context context) {
		return null;
	}
}
