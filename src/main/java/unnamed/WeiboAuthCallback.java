/*
 * Handles the Weibo authorisation result for the base activity. A valid token is parsed into
 * activity.accessToken and saved to the com_weibo_sdk_android preferences. An invalid one shows a
 * failure toast with any returned code. Cancel shows a toast and finishes; an SDK exception only
 * finishes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.telnonor.auxiliary.SinaWbBaseActivity;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

    public final class WeiboAuthCallback implements WeiboAuthListener {
		
		private SinaWbBaseActivity activity;
		
		public WeiboAuthCallback(SinaWbBaseActivity activity) {
			this.activity = activity;
		}

		@Override
        public final void onCancel() {
            Toast.makeText(activity, 
            		"取消", Toast.LENGTH_LONG).show();
            activity.finish();
        }

        @Override
        public final void onComplete(Bundle values) {
            // 从 Bundle 中解析 Token
            activity.accessToken = Oauth2AccessToken.parseAccessToken(values);
            activity.accessToken.getPhoneNum();
            // Only a valid session is stored. The activity stays open on both the valid and the
            // invalid path.
            if (activity.accessToken.isSessionValid()) {
                // 保存 Token 到 SharedPreferences
                Context context = activity;
                Oauth2AccessToken token = activity.accessToken;
                if (context != null && token != null) {
                    // The keys written are uid, access_token, refresh_token and expires_in, where
                    // expires_in takes getExpiresTime. commit writes them before returning.
                    SharedPreferences.Editor editor = context
                            .getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND)
                            .edit();
                    editor.putString("uid", token.getUid());
                    editor.putString("access_token", token.getToken());
                    editor.putString("refresh_token", token.getRefreshToken());
                    editor.putLong("expires_in", token.getExpiresTime());
                    editor.commit();
                }
            } else {
                // The code is read from the same bundle. With code "abc" the toast reads 授权失败,
                // then a new line, then "Obtained the code: abc".
                String code = values.getString("code");
                String message = "授权失败";
                if (!TextUtils.isEmpty(code)) {
                    message = message + "\nObtained the code: " + code;
                }
                Toast.makeText(activity, 
                		message, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public final void onWeiboException(WeiboException e) {
        	activity.finish();
        }
    }
