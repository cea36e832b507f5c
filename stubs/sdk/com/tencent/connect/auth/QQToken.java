/*
 * Stand-in for the QQ SDK's QQToken, which no package registry serves: the session a Tencent
 * instance keeps (token, its expiry in milliseconds since the epoch, and the user's openid).
 */
package com.tencent.connect.auth;

import android.text.TextUtils;

public class QQToken {
	private String accessToken;
	private long expireTime;
	private String openId;

	public void setAccessToken(String accessToken, long expireTime) {
		this.accessToken = accessToken;
		this.expireTime = expireTime;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public boolean isSessionValid() {
		return !TextUtils.isEmpty(accessToken) && System.currentTimeMillis() < expireTime;
	}
}
