/*
 * Drives WeChat login. With no code in the intent it first sends an authorization request, then
 * requests a token exchange. It builds a user-info request from the openid and token saved in
 * preferences. parseUserInfo turns the profile JSON into an AUTH_LOGIN broadcast.
 */
package com.telnonor.auxiliary;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.tencent.mm.sdk.modelmsg.SendAuth;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.ResponseCallback;
import unnamed.WXLoginResponseListener;

public class WXLoginActivity extends WXBaseActivity {
	private ResponseCallback userInfoCallback = new WXLoginResponseListener(this);
	/**
	 * openid, nickname, sex, province, city, country, headimgurl and privilege are required. If
	 * any is missing, the exception is caught and no broadcast is sent. unionid is optional and
	 * becomes "" when absent.
	 */
	public final void parseUserInfo(String content) {
		try {
			JSONObject json = new JSONObject(content);
			String openid = json.getString("openid");// 用户唯一标识
			String nickname = json.getString("nickname");// 用户昵称
			int sexCode = Integer.parseInt(json.getString("sex"));// 用户性别，1为男性
			// Only a sex code of 1 maps to "M"; 2, 0 or any other number maps to "F".
			String sex = sexCode == 1 ? "M" : "F";
			String province = json.getString("province");// 省份
			String city = json.getString("city");// 城市
			String country = json.getString("country");// 国家
			String headimgurl = json.getString("headimgurl");// 用户头像
			json.getString("privilege");// 用户特权信息
			String unionid = json.optString("unionid");

			Intent intent = new Intent("com.mivarix.wofansclient.AUTH_LOGIN");
			intent.putExtra("authlogin", "wx");
			intent.putExtra("wx_openid", openid);
			intent.putExtra("wx_unionid", unionid);
			intent.putExtra("wx_nickname", nickname);
			intent.putExtra("wx_sex", sex);
			intent.putExtra("wx_headimgurl", headimgurl);
			sendBroadcast(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String code = getIntent().getStringExtra("code");
		//第一次登录需要发送请求
		if ( code == null || code.length() <= 0 ) {
			wxApi.registerApp("YOUR_WX_APP_ID");

			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "wx_login";
			wxApi.sendReq(req);
		}
		String strGetotoken = "https://api.weixin.qq.com/sns/oauth2/access_token?appid="
					+ "YOUR_WX_APP_ID" + "&secret=" 
					+ "YOUR_WX_APP_SECRET" + "&code=" + code + "&grant_type=authorization_code";
		ResponseCallback wxCallback = this.wxCallback;
		// The reply to the token exchange goes to the wxCallback field.
		AppUtils.requestUrl(strGetotoken, wxCallback);
		try {
			JSONObject json = null;
			// WXBaseActivity.onCreate has already set activityContext, so the branch that reads
			// preferences is the one that runs.
			if ( this.activityContext == null ) {
			} else {
				json = new JSONObject();
				SharedPreferences mSp = this.activityContext.getSharedPreferences("com_mivarix_wofansclient_wxapi", Context.MODE_APPEND);
				json.put("openid", mSp.getString("openid", ""));
				json.put("access_token", mSp.getString("access_token", ""));
				json.put("refresh_token", mSp.getString("refresh_token", "") );
				json.put("expires_in", mSp.getLong("expires_in", 0));
			}
			// Both values come from earlier saved preferences, so they are empty strings until a
			// token has been stored.
			String accessToken = json.optString("access_token");
			String openId = json.optString("openid");
			
			String reqUserInfo = "https://api.weixin.qq.com/sns/userinfo?access_token="
								+ accessToken + "&openid="
								+ openId;
			wxCallback = this.userInfoCallback;
			AppUtils.requestUrl(reqUserInfo, wxCallback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


}
