/*
 * Retries loading fans data when the listener fires with a true flag. It does so only while the
 * star adapter is empty and the loading dialog exists but is hidden.
 */
package unnamed;

import com.telnonor.activity.SelectStarActivity;

public final class StarSearchScrollListener implements NetworkListener {
	private SelectStarActivity activity;
	
	public StarSearchScrollListener(SelectStarActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onNetworkChanged(boolean unseen) {
		if (activity.loadingDialog != null
				&& !activity.loadingDialog.isShowing() 
				&& activity.starAdapter.getCount() == 0 && unseen) {
			// Allows at most one retry per 3000 ms. With the last retry at 10,000 ms, a call at
			// 12,500 is skipped, while one at 13,001 runs and stores the new time.
			if (System.currentTimeMillis() - SelectStarActivity.getLastStarId(activity) > 3000) {
				activity.requestFansData();
				SelectStarActivity.setLastStarId(activity, System.currentTimeMillis());
			}
		}
	}
}
