/*
 * Stand-in for the Weibo SDK's WeiboShareSDK, which no package registry serves. It plays a Weibo
 * client that answers at once and sends nothing anywhere: registering succeeds, and sendRequest
 * hands its answer to the listener the caller gives, on the main thread. A message that carries its
 * text and, for its web page, an identify, a title and an actionUrl (a picture, if any, with its
 * bitmap) is shared: onComplete gets the device user's authorization values (as SsoHandler gives
 * them). One that lacks any of these gets onWeiboException with a Weibo error JSON. A response is
 * read only from an intent that carries the RESPONSE_CODE extra (0 shared, 1 cancelled, 2 failed).
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

public final class WeiboShareSDK {
	public static final String RESPONSE_CODE = "weibo_response_code";

	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new IWeiboShareAPI() {
			@Override
			public boolean registerApp() {
				return true;
			}

			@Override
			public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
				if (intent == null || !intent.hasExtra(RESPONSE_CODE)) {
					return false;
				}
				BaseResponse response = new BaseResponse();
				response.errCode = intent.getIntExtra(RESPONSE_CODE, 2);
				handler.onResponse(response);
				return true;
			}

			@Override
			public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request,
					AuthInfo authInfo, String token, final WeiboAuthListener listener) {
				// The token and authInfo arguments are ignored here, unlike the SDK, which uses
				// them to share through a web page when no Weibo client is installed.
				final boolean complete = request != null && complete(request.multiMessage);
				final Bundle user = SsoHandler.deviceUser(activity);
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						if (complete) {
							listener.onComplete(user);
						} else {
							listener.onWeiboException(new WeiboException(
									"{\"error\":\"the message lacks its text or web page\",\"error_code\":\"-1\",\"request\":\"share\"}"));
						}
					}
				});
				return true;
			}
		};
	}

	static boolean complete(WeiboMultiMessage message) {
		if (message == null || message.textObject == null || TextUtils.isEmpty(message.textObject.text)) {
			return false;
		}
		WebpageObject page = message.mediaObject;
		if (page != null && (TextUtils.isEmpty(page.identify) || TextUtils.isEmpty(page.title)
				|| TextUtils.isEmpty(page.actionUrl))) {
			return false;
		}
		return message.imageObject == null || message.imageObject.image != null;
	}
}
