/*
 * Stand-in for part of the Tencent statistics SDK (obfuscated enum com.tencent.wxop.stat.a.f),
 * which no package registry serves: the kinds of report event the app's code names, with their
 * codes.
 */
package com.tencent.wxop.stat.a;

public enum f {
	SESSION_ENV(1),
	NETWORK_DETECTOR(2);

	private final int code;

	f(int code) {
		this.code = code;
	}

	public int a() {
		return code;
	}
}
