/*
 * Stand-in for the Weibo SDK's SsoHandler, which no package registry serves. It plays a Weibo
 * client that answers at once and sends nothing anywhere: authorize signs in the device's Weibo
 * user and hands the listener's onComplete, on the main thread, the values uid (numeric),
 * access_token (both made from the device id) and expires_in (seconds). A result that comes back
 * later is handed to that listener: RESULT_OK with extras completes, anything else cancels.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class SsoHandler {
	private final Activity activity;
	private WeiboAuthListener listener;

	/**
	 * authInfo is ignored here, so no app key, redirect URL or scope is checked, while the SDK's
	 * sign-in sends them with its request.
	 */
	public SsoHandler(Activity activity, AuthInfo authInfo) {
		this.activity = activity;
	}

	public void authorize(final WeiboAuthListener listener) {
		this.listener = listener;
		final Bundle values = deviceUser(activity);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onComplete(values);
			}
		});
	}

	/**
	 * requestCode is ignored, so any result reaches the listener; the SDK acts only on its own
	 * sign-in request code.
	 */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		if (listener == null) {
			return;
		}
		if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
			listener.onComplete(data.getExtras());
		} else {
			listener.onCancel();
		}
	}

	/** The stand-in's own: the authorization values of the device's Weibo user. */
	public static Bundle deviceUser(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		id = TextUtils.isEmpty(id) ? Build.SERIAL : id;
		BigInteger hash = md5("weibo-uid:" + id);
		Bundle values = new Bundle();
		values.putString("uid", String.valueOf(5000000000L + hash.mod(BigInteger.valueOf(1000000000L)).longValue()));
		values.putString("access_token", String.format("%032x", md5("weibo-token:" + id)));
		values.putString("expires_in", "157679999");
		return values;
	}

	private static BigInteger md5(String text) {
		try {
			return new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
