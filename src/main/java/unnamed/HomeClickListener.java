/*
 * Maps clicks on the five HomeActivity tabs to their show methods by comparing the clicked view
 * with each tab; any other view does nothing.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.HomeActivity;

/**
 * 主界面点击监听
 * 
 */
public final class HomeClickListener implements View.OnClickListener {
	private HomeActivity activity;

	public HomeClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (v == HomeActivity.getSquareTab(activity)) {
			activity.showSquarePage();
		} else if (v == HomeActivity.getStarTab(activity)) {
			activity.showStarPage();
			// Reloads the star fragment once per pending request: the flag is cleared before
			// reloadStar, and nothing happens while the fragment is null.
			if (HomeActivity.getStarFragment(activity) != null
					&& HomeActivity.isNeedRefreshStar(activity)) {
				HomeActivity.setNeedRefreshStar(activity, false);
				HomeActivity.getStarFragment(activity).reloadStar();
			}
		} else if (v == HomeActivity.getDiscoverTab(activity)) {
			activity.showDiscoverPage();
		} else if (v == HomeActivity.getActivitiesTab(activity)) {
			activity.showActivitiesPage();
		} else if (v == HomeActivity.getMyTab(activity)) {
			activity.showMyPage();
		}
	}
}
