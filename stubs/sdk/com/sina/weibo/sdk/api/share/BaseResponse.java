/*
 * Stand-in for the Weibo SDK's BaseResponse, which no package registry serves: the outcome of a
 * share (0 shared, 1 cancelled, 2 failed).
 */
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
	public int errCode;
}
