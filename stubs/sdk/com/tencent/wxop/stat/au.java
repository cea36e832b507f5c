/*
 * Stand-in for part of the Tencent statistics SDK (obfuscated class com.tencent.wxop.stat.au),
 * which no package registry serves: hands out the device's identity for reports.
 */
package com.tencent.wxop.stat;

import android.content.Context;
import android.provider.Settings;

public class au {
	private static au instance;
	private com.tencent.wxop.stat.common.a user;

	public static synchronized au a(Context context) {
		if (instance == null) {
			instance = new au();
		}
		return instance;
	}

	/**
	 * The device is known by its ANDROID_ID; no MAC address is read, and the user type is 0.
	 */
	public synchronized com.tencent.wxop.stat.common.a b(Context context) {
		if (user == null) {
			String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			user = new com.tencent.wxop.stat.common.a(id, null, 0);
		}
		return user;
	}
}
