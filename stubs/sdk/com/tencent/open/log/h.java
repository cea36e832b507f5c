/*
 * Stand-in for part of the QQ SDK's own log (obfuscated class com.tencent.open.log.h), which no
 * package registry serves: formats one log line (time, level, thread, tag, message and stack
 * trace).
 */
package com.tencent.open.log;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class h {
	public static final h a = new h();

	public String a(int logLevel, Thread thread, long time, String tag, String message, Throwable t) {
		StringBuilder line = new StringBuilder();
		line.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(time)))
				.append(' ').append(logLevel)
				.append(" [").append(thread == null ? "" : thread.getName()).append("] ")
				.append(tag).append(": ").append(message).append('\n');
		if (t != null) {
			line.append(Log.getStackTraceString(t)).append('\n');
		}
		return line.toString();
	}
}
