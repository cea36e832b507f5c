/*
 * Stand-in for part of the Tencent statistics SDK (obfuscated class
 * com.tencent.wxop.stat.common.a), which no package registry serves: a device identity (id, MAC
 * address, user type).
 */
package com.tencent.wxop.stat.common;

public class a {
	private final String id;
	private final String mac;
	private final int userType;

	public a(String id, String mac, int userType) {
		this.id = id;
		this.mac = mac;
		this.userType = userType;
	}

	public String b() {
		return id;
	}

	public String c() {
		return mac;
	}

	public int d() {
		return userType;
	}
}
