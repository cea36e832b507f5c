/*
 * On creation, starts a QQ login with scope "all" and then asks for the user profile, whose result
 * goes to a broadcasting callback.
 */
package com.telnonor.auxiliary;

import android.os.Bundle;

import com.tencent.tauth.IUiListener;

import unnamed.QQLoginBroadcastCallback;

public class QQLoginActivity extends QQBaseActivity {
	private IUiListener userInfoListener = new QQLoginBroadcastCallback(this, super.context, "get_simple_userinfo");
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		QQLoginActivity.login(this, "all", uiListener);
		requestUserInfo(userInfoListener);
	}


}
