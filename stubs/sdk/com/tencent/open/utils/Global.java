/*
 * Stand-in for the QQ SDK's Global, which no package registry serves: the application context
 * Tencent.createInstance hands over, read back by the SDK's own log (com.tencent.open.log).
 */
package com.tencent.open.utils;

import android.content.Context;

import java.io.File;

public final class Global {
	private static Context context;

	public static void setContext(Context ctx) {
		context = ctx;
	}

	/**
	 * Empty until a context has been handed over.
	 */
	public static String getPackageName() {
		return context == null ? "" : context.getPackageName();
	}

	public static File getFilesDir() {
		return context == null ? null : context.getFilesDir();
	}
}
