/*
 * Stand-in for the Weibo SDK's WeiboException, which no package registry serves: a failed Weibo
 * call; its message is the error text.
 */
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public WeiboException(String message) {
		super(message);
	}
}
