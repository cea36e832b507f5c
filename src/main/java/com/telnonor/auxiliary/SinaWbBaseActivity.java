/*
 * Base for Weibo login and share screens. onCreate builds the AuthInfo and SSO handler and loads
 * any saved Weibo token from shared preferences into accessToken. authorize and the SSO result
 * handling depend on that setup.
 */
package com.telnonor.auxiliary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.openapi.UsersAPI;

import unnamed.WeiboAuthCallback;
import unnamed.WeiboResponseListener;

public class SinaWbBaseActivity extends Activity {
	
	private SsoHandler ssoHandler;
	public Oauth2AccessToken accessToken;
	UsersAPI usersApi;
	private AuthInfo authInfo;

	public SinaWbBaseActivity() {
		new WeiboResponseListener(SinaWbBaseActivity.this);
	}
	
	/**
	 * ssoHandler is set in onCreate, so calling this earlier throws NullPointerException.
	 */
	public final void authorize(final WeiboAuthCallback listener) {
		ssoHandler.authorize(listener);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (ssoHandler != null) {
			// The SSO result must be passed on here, or the authorization callback never fires.
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Oauth2AccessToken token = null;
		super.onCreate(savedInstanceState);
		authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://redirect.example" , "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		ssoHandler = new SsoHandler(this, authInfo);
		// 读取本地保存的微博授权信息
		if (this != null) {
			// A token missing from preferences comes back with an empty uid and token and an
			// expiry of 0.
			token = new Oauth2AccessToken();
			SharedPreferences prefs = getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
			token.setUid(prefs.getString("uid", ""));
			token.setToken(prefs.getString("access_token", ""));
			token.setRefreshToken(prefs.getString("refresh_token", ""));
			token.setExpiresTime(prefs.getLong("expires_in", 0L));
		}
		accessToken = token;
	}
}
