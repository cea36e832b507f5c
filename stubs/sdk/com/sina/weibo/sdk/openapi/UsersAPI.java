/*
 * Stand-in for the Weibo SDK's UsersAPI, which no package registry serves. It asks no Weibo
 * server: show hands the listener's onComplete, on the main thread, the profile JSON of the user
 * with that uid (id, idstr, a screen_name made from the uid, gender "m", a profile_image_url), and
 * reports a WeiboException (a Weibo error JSON) when the token holds no valid session.
 */
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UsersAPI {
	private final Oauth2AccessToken accessToken;

	public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
		this.accessToken = accessToken;
	}

	public void show(final long uid, final RequestListener listener) {
		final boolean valid = accessToken != null && accessToken.isSessionValid();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (!valid) {
					listener.onWeiboException(new WeiboException(
							"{\"error\":\"the token is not valid\",\"error_code\":\"-1\",\"request\":\"users/show\"}"));
					return;
				}
				String idstr = String.valueOf(uid);
				try {
					listener.onComplete(new JSONObject().put("id", uid).put("idstr", idstr)
							.put("screen_name", "微博用户" + idstr.substring(idstr.length() - 4))
							.put("gender", "m")
							.put("profile_image_url", "http://tva1.sinaimg.example/crop/" + idstr + "/50").toString());
				} catch (JSONException e) {
					throw new IllegalStateException(e);
				}
			}
		});
	}
}
