/*
 * Base for QQ login and share screens. onCreate creates the Tencent SDK instance in a static field
 * shared by every subclass, together with a UserInfo bound to its token. The static login and
 * saveAuthInfo helpers therefore work only after some QQ activity has run onCreate. Activity
 * results for the two login request codes are passed back to the SDK through uiListener.
 */
package com.telnonor.auxiliary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;

import unnamed.QQLoginCallback;
import unnamed.QQShareCallback;

public class QQBaseActivity extends Activity {
	protected static Tencent tencent = null;
	private UserInfo userInfo = null;
	protected Context context = null;
	protected IUiListener uiListener = new QQLoginCallback(QQBaseActivity.this, context);

	public QQBaseActivity() {
		new QQShareCallback(this, context, "get_simple_userinfo");
	}

	/**
	 * The token and openid are applied only when access_token, expires_in and openid are all
	 * present and non-empty. A missing key throws JSONException, which is swallowed, leaving the
	 * session unchanged.
	 */
	public static void saveAuthInfo(JSONObject json) {
		try {
			String tk = json.getString("access_token");
			String yc = json.getString("expires_in");
			String oi = json.getString("openid");
			if (!TextUtils.isEmpty(tk) && !TextUtils.isEmpty(yc) && !TextUtils.isEmpty(oi)) {
				tencent.setAccessToken(tk, yc);
				tencent.setOpenId(oi);
			}
		} catch (Exception e) {
		}
	}

 	public static void login(Activity activity, String scope, final IUiListener listener) {
		tencent.login(activity, scope, listener);
	}
 	
 	/**
 	 * Proceeds only when the session is valid and has an openid. If tencent is still null, it
 	 * returns silently without a toast.
 	 */
 	public final void requestUserInfo(final IUiListener listener) {
 		boolean ready = false;
		if ( tencent != null) {
            ready = tencent.isSessionValid() && tencent.getQQToken().getOpenId() != null;
            if (!ready) {
                Toast.makeText(this, "login and get openId first, please!", Toast.LENGTH_SHORT).show();
            }
        }
		if (ready) {
			userInfo.getUserInfo(listener);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_CANCELED) {
			this.finish();;
		}
		// Only these two request codes are handed to the SDK; a cancelled result still reaches it
		// after finish() is called.
		if (requestCode == 11101 || requestCode == 10102) {
			Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
		Log.d("SDKQQAgentPref", "Tencent——createInstance");
		// userInfo is tied to the token as it is now; requestUserInfo depends on it.
		userInfo = new UserInfo(this, tencent.getQQToken());
	}
}
