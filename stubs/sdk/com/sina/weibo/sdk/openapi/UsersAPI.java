/*
 * Stand-in for the Weibo SDK's UsersAPI, which no package registry serves. There is no Weibo server
 * to ask, so show reports a WeiboException (a Weibo error JSON) to the listener it is given.
 */
package com.sina.weibo.sdk.openapi;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

public class UsersAPI {
	public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
	}

	public void show(long uid, RequestListener listener) {
		listener.onWeiboException(new WeiboException(
				"{\"error\":\"Weibo is not reachable\",\"error_code\":\"-1\",\"request\":\"users/show\"}"));
	}
}
