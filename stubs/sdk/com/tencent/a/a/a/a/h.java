/*
 * Stand-in for part of the Tencent statistics SDK (obfuscated class com.tencent.a.a.a.a.h), which
 * no package registry serves: tells whether a device mid is usable.
 */
package com.tencent.a.a.a.a;

public class h {
	/**
	 * A mid is usable when it is neither empty nor "0".
	 */
	public static boolean c(String mid) {
		return mid != null && mid.trim().length() > 0 && !"0".equals(mid);
	}
}
