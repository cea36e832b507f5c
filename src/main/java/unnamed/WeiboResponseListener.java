/*
 * Logs a non-empty Weibo API response and checks that it parses as JSON, toasting the raw text if
 * it does not. A response that parses leads to no further action. Exceptions are logged and shown
 * as a toast built from ErrorInfo.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.telnonor.auxiliary.SinaWbBaseActivity;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.models.ErrorInfo;
import com.sina.weibo.sdk.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class WeiboResponseListener implements RequestListener {

        private SinaWbBaseActivity activity;
		
		public WeiboResponseListener(SinaWbBaseActivity activity) {
			this.activity = activity;
		}

        @Override
        public final void onComplete(String response) {
            if (!TextUtils.isEmpty(response)) {
                LogUtil.i("WBAuthActivity", response);
                JSONObject user = null;
    			try {
    				user = new JSONObject(response);
    			} catch (JSONException e) {
    				e.printStackTrace();
    			}
                // A parse failure leaves user null, which is the only case that shows the toast.
                // An empty response is neither logged nor toasted.
                if (user == null) {
                    Toast.makeText(activity, 
                    		response, Toast.LENGTH_LONG).show();
                }
            }            
        }

        @Override
        public final void onWeiboException(WeiboException e) {
            LogUtil.e("WBAuthActivity", e.getMessage());
            ErrorInfo info = ErrorInfo.parse(e.getMessage());
            Toast.makeText(activity, 
            		info.toString(), Toast.LENGTH_LONG).show();
        }
    }
