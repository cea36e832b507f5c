/*
 * Passes the raw response string straight to the login activity's parseUserInfo, with no checks of
 * its own.
 */
package unnamed;

import com.telnonor.auxiliary.WXLoginActivity;

public final class WXLoginResponseListener implements ResponseCallback {

	private WXLoginActivity activity;
	
	public WXLoginResponseListener(WXLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(String response) {
		activity.parseUserInfo(response);
	}
}
