/*
 * Starts Weibo authorization, then asks the users API for the profile of the uid stored in the
 * saved token.
 */
package com.telnonor.auxiliary;

import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.UsersAPI;

import unnamed.WeiboAuthCallback;
import unnamed.WeiboLoginResponseListener;

public class SinaWbLoginActivity extends SinaWbBaseActivity {
	private RequestListener requestListener = new WeiboLoginResponseListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		authorize(new WeiboAuthCallback(this)); 
		Oauth2AccessToken tk = super.accessToken;
		RequestListener listener = requestListener;
		usersApi = new UsersAPI(null, "YOUR_WEIBO_APP_KEY", tk);
		// A numeric uid must already be stored; an empty uid makes Long.parseLong throw
		// NumberFormatException.
		long uid = Long.parseLong(tk.getUid());
		usersApi.show(uid, listener);
	}
}
