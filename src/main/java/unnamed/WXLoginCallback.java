/*
 * When the WeChat user-info request answers, hands the raw response and the activity's context to
 * AppUtils.saveWxUserInfo. A JSONException is only printed.
 */
package unnamed;

import com.telnonor.auxiliary.WXBaseActivity;

import org.json.JSONException;

public final class WXLoginCallback implements ResponseCallback {

		private WXBaseActivity activity;
		
		public WXLoginCallback(WXBaseActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onResponse(String response) {
			try {
				AppUtils.saveWxUserInfo(activity.activityContext, response);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	
	}
