/*
 * Base for WeChat screens: onCreate records the activity as its context and creates and registers
 * the shared IWXAPI.
 */
package com.telnonor.auxiliary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import unnamed.ResponseCallback;
import unnamed.WXLoginCallback;

public class WXBaseActivity extends Activity {
	public IWXAPI wxApi;
	/**
	 * Receives the reply to the token exchange that WXLoginActivity requests.
	 */
	ResponseCallback wxCallback = new WXLoginCallback(WXBaseActivity.this);
	public Context activityContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityContext = this;
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
		wxApi.registerApp("YOUR_WX_APP_ID");
	}
}
