/*
 * Stand-in for part of the QQ SDK's own log (obfuscated class com.tencent.open.log.i), which no
 * package registry serves: the base of a log tracer. b() passes a line on when its level is among
 * the tracer's levels; e() is the line formatter.
 */
package com.tencent.open.log;

public abstract class i {
	private final int levels;
	private final h printer;

	public i(int levels, boolean isJavaLog, h printer) {
		this.levels = levels;
		this.printer = printer;
	}

	public void b(int logLevel, Thread thread, long time, String tag, String message, Throwable t) {
		if (d.a.a(levels, logLevel)) {
			a(logLevel, thread, time, tag, message, t);
		}
	}

	protected abstract void a(int logLevel, Thread thread, long time, String tag, String message, Throwable t);

	public h e() {
		return printer;
	}
}
