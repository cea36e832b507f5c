/*
 * Stand-in for the QQ SDK's Tencent, which no package registry serves. There is no QQ client here:
 * login reports a cancelled sign-in and shareToQQ reports "QQ is not installed" through the
 * listener the caller hands in; a result that comes back to an activity is a cancelled one. The
 * session (token, expiry, openid) is kept as the callers set it.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.open.utils.Global;

public class Tencent {
	private final QQToken token = new QQToken();
	private Context context;

	private Tencent(Context context) {
		this.context = context;
	}

	public static Tencent createInstance(String appId, Context context) {
		Global.setContext(context.getApplicationContext());
		return new Tencent(context);
	}

	public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
		if (listener == null) {
			return false;
		}
		listener.onCancel();
		return true;
	}

	/**
	 * expiresIn counts seconds from now.
	 */
	public void setAccessToken(String accessToken, String expiresIn) {
		long expireTime = 0;
		try {
			expireTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
		} catch (NumberFormatException e) {
		}
		token.setAccessToken(accessToken, expireTime);
	}

	public void setOpenId(String openId) {
		token.setOpenId(openId);
	}

	public boolean isSessionValid() {
		return token.isSessionValid();
	}

	public QQToken getQQToken() {
		return token;
	}

	public int login(Activity activity, String scope, IUiListener listener) {
		listener.onCancel();
		return -1;
	}

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		listener.onError(new UiError(-1, "QQ is not installed", null));
	}

	public void releaseResource() {
		context = null;
	}
}
