/*
 * Stand-in for the WeChat SDK's BaseReq, which no package registry serves: a request to the WeChat
 * client.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
	public String transaction;
}
