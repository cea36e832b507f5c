/*
 * Stand-in for part of the QQ SDK's own log (obfuscated class com.tencent.open.log.c), which no
 * package registry serves: the log settings.
 */
package com.tencent.open.log;

public class c {
	/** Every level: 1 | 2 | 4 | 8 | 16 | 32. */
	public static final int b = 63;
	/** The log directory, under external storage or the app's files. */
	public static final String d = "tencent/openSDK_LOG";
	/** External storage is used only with more free bytes than this. */
	public static final long f = 8L * 1024 * 1024;
	/** The file writer thread's name. */
	public static final String g = "openSDK_LOG.Tracer.File";
	/** Chars buffered before a flush. */
	public static final int h = 8 * 1024;
	/** The log file name. */
	public static final String c = "openSDK_LOG";
	/** How long a log file is kept, in milliseconds. */
	public static final long i = 24L * 60 * 60 * 1000;
	/** The log file suffix. */
	public static final String e = ".log";
	/** The levels written to file. */
	public static final int m = 63;
	/** A log file grows to at most this many bytes before the next part starts. */
	public static final long n = 5L * 1024 * 1024;
}
