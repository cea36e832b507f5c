/*
 * Stand-in for part of the QQ SDK's own log (obfuscated class com.tencent.open.log.e), which no
 * package registry serves: the tracer that writes to the Android log; e.a is its one instance.
 */
package com.tencent.open.log;

import android.util.Log;

public class e extends i {
	public static final e a = new e();

	private e() {
		super(c.b, true, h.a);
	}

	/**
	 * Levels 1, 2, 4, 8 and 16 are verbose, debug, info, warn and error; the header (32) is info.
	 */
	@Override
	protected void a(int logLevel, Thread thread, long time, String tag, String message, Throwable t) {
		int priority;
		switch (logLevel) {
			case 1: priority = Log.VERBOSE; break;
			case 2: priority = Log.DEBUG; break;
			case 8: priority = Log.WARN; break;
			case 16: priority = Log.ERROR; break;
			default: priority = Log.INFO; break;
		}
		Log.println(priority, tag, t == null ? message : message + '\n' + Log.getStackTraceString(t));
	}
}
