/*
 * Turns a Weibo user-info JSON response into an AUTH_LOGIN broadcast tagged "weibo", carrying the
 * id, name, gender and avatar URL, and then closes the login activity. Text that does not parse is
 * toasted as it is. An empty response is ignored. An SDK error is toasted as parsed ErrorInfo.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.telnonor.auxiliary.SinaWbLoginActivity;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.models.ErrorInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class WeiboLoginResponseListener implements RequestListener {

        private SinaWbLoginActivity activity;
		
		public WeiboLoginResponseListener(SinaWbLoginActivity activity) {
			this.activity = activity;
		}

        @Override
        public final void onComplete(String response) {
            if (!TextUtils.isEmpty(response)) {
                JSONObject user = null;
    			try {
    				user = new JSONObject(response);
    			} catch (JSONException e) {
    				e.printStackTrace();
    			}
                if (user != null) {
                	// optString returns an empty string for a missing key, so absent fields are
                	// broadcast as empty values and do not stop the login.
                	String openid = user.optString("idstr");
                	String nickname = user.optString("screen_name");
                	String gender = user.optString("gender");
                	// Only "m" maps to "M". "f", "n" or an empty value all become "F".
                	gender = gender.equals("m") ? "M" : "F";
                	String figureurl_qq_1 = user.optString("profile_image_url");
                	Intent intent = new Intent("com.mivarix.wofansclient.AUTH_LOGIN");
        			intent.putExtra("authlogin", "weibo");
        			intent.putExtra("wb_openid", openid);
        			intent.putExtra("wb_nickname", nickname);
        			intent.putExtra("wb_gender", gender);
        			intent.putExtra("wb_imgurl", figureurl_qq_1);
        			activity.sendBroadcast(intent);
        			// The activity finishes only after a successful broadcast. On a parse failure
        			// it stays open behind the toast.
        			activity.finish();
                } else {
                    Toast.makeText(activity, 
                    		response, Toast.LENGTH_LONG).show();
                }
            }            
        }

        @Override
        public final void onWeiboException(WeiboException e) {
            ErrorInfo info = ErrorInfo.parse(e.getMessage());
            Toast.makeText(activity, 
            		info.toString(), Toast.LENGTH_LONG).show();
        }
    }
