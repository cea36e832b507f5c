/*
 * Turns a QQ user-info response into an AUTH_LOGIN broadcast. It reads openid, nickname, gender
 * and the avatar URL from the JSON object and sends them through the login activity, tagged "qq".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.telnonor.auxiliary.QQLoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

	public final class QQLoginBroadcastCallback extends QqAuthListener {
		
		private QQLoginActivity activity;
	
		public QQLoginBroadcastCallback(QQLoginActivity loginActivity, Context context, String scope) {
			super(context, scope);
			activity = loginActivity;
		}
	
		@Override
		public final void onComplete(Object response) {
			// The response is cast to JSONObject with no check. getString throws JSONException on
			// a missing key, and that exception is only printed, so no broadcast goes out.
			JSONObject obj = (JSONObject) response;
			try {
				String openid = obj.getString("openid");
				String nickname = obj.getString("nickname");
				String gender = obj.getString("gender");
				// Any gender other than 男 becomes "F", including an empty value.
				gender = gender.equals("男") ? "M" : "F";
				String figureurl_qq_1 = obj.getString("figureurl_qq_1");
				Intent intent = new Intent("com.mivarix.wofansclient.AUTH_LOGIN");
				intent.putExtra("authlogin", "qq");
				intent.putExtra("qq_openid", openid);
				intent.putExtra("qq_nickname", nickname);
				intent.putExtra("qq_gender", gender);
				intent.putExtra("qq_figureurl_qq_1", figureurl_qq_1);
				activity.sendBroadcast(intent);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	
	}
