/*
 * Stand-in for the Weibo SDK's WeiboShareSDK, which no package registry serves. There is no Weibo
 * client here: registering fails, every share request is reported as cancelled to the listener
 * the caller hands in, and a response is read only from an intent that carries the
 * RESPONSE_CODE extra (0 shared, 1 cancelled, 2 failed).
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public final class WeiboShareSDK {
	public static final String RESPONSE_CODE = "weibo_response_code";

	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new IWeiboShareAPI() {
			@Override
			public boolean registerApp() {
				return false;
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
					AuthInfo authInfo, String token, WeiboAuthListener listener) {
				if (listener != null) {
					listener.onCancel();
				}
				return false;
			}
		};
	}
}
