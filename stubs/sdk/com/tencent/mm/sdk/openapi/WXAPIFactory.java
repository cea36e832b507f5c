/*
 * Stand-in for the WeChat SDK's WXAPIFactory, which no package registry serves. It plays an
 * installed WeChat client (registering succeeds, the supported API level is one that shares to
 * Moments) that answers at once and sends nothing anywhere. sendReq answers as WeChat does: it
 * starts the app's own <package>.wxapi.WXEntryActivity with the answer, which the activity reads
 * back through handleIntent. A sign-in (SendAuth.Req) is granted with a code made from the device
 * id; a share (SendMessageToWX.Req) succeeds when its message carries a title and a web page URL
 * and its thumbnail is at most 32 KB, and is answered ERR_SENT_FAILED otherwise; a request of a
 * kind WeChat does not know is refused (sendReq false).
 */
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class WXAPIFactory {
	public static final String RESPONSE_CODE = "wx_response_code";
	public static final String AUTH_CODE = "wx_auth_code";

	/** The API level of a client that shares to Moments (the app asks for at least 0x21020001). */
	public static final int SUPPORTED_API = 0x21020001;

	/**
	 * appId and checkSignature are ignored here, while in WeChat's SDK the API registers under
	 * appId and, with checkSignature true, verifies the signature of the installed WeChat client.
	 */
	public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				return true;
			}

			@Override
			public void unregisterApp() {
				// Nothing is kept for a registration.
			}

			@Override
			public int getWXAppSupportAPI() {
				return SUPPORTED_API;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				String pkg = context.getPackageName();
				Intent answer = new Intent().setClassName(pkg, pkg + ".wxapi.WXEntryActivity");
				if (!(context instanceof Activity)) {
					answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				if (req instanceof SendAuth.Req) {
					answer.putExtra(RESPONSE_CODE, BaseResp.ErrCode.ERR_OK);
					answer.putExtra(AUTH_CODE, md5("wx-code:" + deviceId(context)));
				} else if (req instanceof SendMessageToWX.Req) {
					boolean complete = complete(((SendMessageToWX.Req) req).message);
					answer.putExtra(RESPONSE_CODE, complete ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_SENT_FAILED);
				} else {
					return false;
				}
				context.startActivity(answer);
				return true;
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

	/** Whether a shared web page carries what a share needs: its URL, a title, a thumbnail of at most 32 KB. */
	static boolean complete(WXMediaMessage message) {
		return message != null && message.mediaObject != null && !TextUtils.isEmpty(message.mediaObject.webpageUrl)
				&& !TextUtils.isEmpty(message.title) && (message.thumbData == null || message.thumbData.length <= 32768);
	}

	/** The device's id: ANDROID_ID, or the serial number where there is none. */
	static String deviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return TextUtils.isEmpty(id) ? Build.SERIAL : id;
	}

	static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
