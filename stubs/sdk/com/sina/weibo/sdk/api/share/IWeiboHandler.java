/*
 * Stand-in for the Weibo SDK's IWeiboHandler, which no package registry serves: the receiver of
 * share responses.
 */
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
	interface Response {
		void onResponse(BaseResponse response);
	}
}
