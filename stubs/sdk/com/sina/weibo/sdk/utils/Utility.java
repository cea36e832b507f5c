/*
 * Stand-in for the Weibo SDK's Utility, which no package registry serves: a fresh GUID for each
 * shared media object.
 */
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {
	public static String generateGUID() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
