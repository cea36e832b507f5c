/*
 * Stand-in for the QQ SDK's Tencent, which no package registry serves. It plays a QQ client that
 * answers at once and sends nothing anywhere, handing each answer to the listener the caller gives,
 * on the main thread, once the calling screen is up. login signs in the device's QQ user: onComplete
 * gets ret, openid and access_token (made from the device id) and expires_in (seconds). shareToQQ
 * succeeds (onComplete with ret 0) for a share that carries a title and a targetUrl, and reports a
 * parameter error (UiError -6) to onError for one that lacks either. A result that comes back to an
 * activity is a cancelled one. The session (token, expiry, openid) is kept as the callers set it.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;
import com.tencent.open.utils.Global;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
	private final QQToken token = new QQToken();
	private Context context;

	private Tencent(Context context) {
		this.context = context;
	}

	/**
	 * appId is not kept here, unlike the SDK, where it names the app to QQ in each sign-in and
	 * share.
	 */
	public static Tencent createInstance(String appId, Context context) {
		Global.setContext(context.getApplicationContext());
		return new Tencent(context);
	}

	/**
	 * requestCode, resultCode and data go unread here, while the SDK reads them to call
	 * onComplete, onError or onCancel.
	 */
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

	/**
	 * scope is ignored and nobody is asked here, while the SDK's login opens QQ or a web page
	 * where the user grants the permissions that scope names.
	 */
	public int login(Activity activity, String scope, final IUiListener listener) {
		String id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
		id = TextUtils.isEmpty(id) ? Build.SERIAL : id;
		final JSONObject auth = ok();
		try {
			auth.put("openid", md5("qq-openid:" + id).toUpperCase());
			auth.put("access_token", md5("qq-token:" + id).toUpperCase());
			auth.put("expires_in", 7776000);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onComplete(auth);
			}
		});
		return 0;
	}

	public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
		final boolean complete = !TextUtils.isEmpty(params.getString("title"))
				&& !TextUtils.isEmpty(params.getString("targetUrl"));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (complete) {
					listener.onComplete(ok());
				} else {
					listener.onError(new UiError(-6, "title and targetUrl are required", null));
				}
			}
		});
	}

	static JSONObject ok() {
		try {
			return new JSONObject().put("ret", 0);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public void releaseResource() {
		context = null;
	}
}
