/*
 * Stand-in for the WeChat SDK's SendMessageToWX, which no package registry serves: a share request
 * (scene 0 chat, 1 timeline).
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendMessageToWX {
	public static class Req extends BaseReq {
		public WXMediaMessage message;
		public int scene;
	}
}
