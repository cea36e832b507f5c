/*
 * Stand-in for the QQ SDK's UserInfo, which no package registry serves. There is no QQ server to
 * ask, so getUserInfo reports an error to the listener it is given.
 */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
	private final QQToken token;

	public UserInfo(Context context, QQToken token) {
		this.token = token;
	}

	public void getUserInfo(IUiListener listener) {
		listener.onError(new UiError(-1, "QQ is not reachable", "openid " + token.getOpenId()));
	}
}
