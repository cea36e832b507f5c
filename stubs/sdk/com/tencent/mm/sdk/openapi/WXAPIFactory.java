/*
 * Stand-in for the WeChat SDK's WXAPIFactory, which no package registry serves. There is no WeChat
 * client here: registering fails, the supported API level is 0 (not installed) and no request is
 * sent. handleIntent reads an answer only from an intent that carries the RESPONSE_CODE extra
 * (with AUTH_CODE it is a sign-in answer).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public final class WXAPIFactory {
	public static final String RESPONSE_CODE = "wx_response_code";
	public static final String AUTH_CODE = "wx_auth_code";

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				return false;
			}

			@Override
			public void unregisterApp() {
				// registerApp never registered anything.
			}

			@Override
			public int getWXAppSupportAPI() {
				return 0;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				return false;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra(RESPONSE_CODE)) {
					return false;
				}
				BaseResp resp;
				if (intent.hasExtra(AUTH_CODE)) {
					SendAuth.Resp auth = new SendAuth.Resp();
					auth.code = intent.getStringExtra(AUTH_CODE);
					resp = auth;
				} else {
					resp = new BaseResp();
				}
				resp.errCode = intent.getIntExtra(RESPONSE_CODE, 0);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
