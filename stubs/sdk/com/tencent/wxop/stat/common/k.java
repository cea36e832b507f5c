/*
 * Stand-in for part of the Tencent statistics SDK (obfuscated class
 * com.tencent.wxop.stat.common.k), which no package registry serves: the helpers a report event
 * reads (text check, app version, event index, install flag, server time difference).
 */
package com.tencent.wxop.stat.common;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

public class k {
	private static final AtomicInteger eventIndex = new AtomicInteger();

	/**
	 * True for text that is not blank.
	 */
	public static boolean c(String text) {
		return text != null && text.trim().length() > 0;
	}

	/**
	 * The app's version name, or null when it can't be read.
	 */
	public static String j(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The index of the next event in this process: 1, 2, 3...
	 */
	public static int s(Context context) {
		return eventIndex.incrementAndGet();
	}

	/**
	 * 1 marks a fresh install; the stand-in keeps no install record, so it is always 0.
	 */
	public static int w(Context context) {
		return 0;
	}

	/**
	 * Seconds between the device clock and the statistics server; there is no server here, so 0.
	 */
	public static long a(Context context, boolean refresh) {
		return 0L;
	}
}
