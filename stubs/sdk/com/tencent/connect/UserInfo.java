/*
 * Stand-in for the QQ SDK's UserInfo, which no package registry serves. It asks no QQ server:
 * getUserInfo hands the profile of the signed-in user (ret 0, a nickname made from the openid,
 * gender 女, a picture URL) to the listener's onComplete on the main thread, and reports an error
 * when the token holds no valid session.
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
	private final QQToken token;

	public UserInfo(Context context, QQToken token) {
		this.token = token;
	}

	public void getUserInfo(final IUiListener listener) {
		final String openId = token.getOpenId();
		final boolean valid = token.isSessionValid() && openId != null;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (!valid) {
					listener.onError(new UiError(100030, "the session is not valid", null));
					return;
				}
				try {
					listener.onComplete(new JSONObject().put("ret", 0)
							.put("nickname", "QQ用户" + openId.substring(openId.length() - 4))
							.put("gender", "女")
							.put("figureurl_qq_1", "http://q.qlogo.example/qqapp/" + openId + "/40"));
				} catch (JSONException e) {
					throw new IllegalStateException(e);
				}
			}
		});
	}
}
