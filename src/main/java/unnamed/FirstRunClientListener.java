/*
 * Steps through the first-run guide on HomeActivity: a click on image 0, 1 or 2 adds the next
 * guide item, and a click at 3 or above closes the guide and stores first_in_client as false.
 */
package unnamed;

import android.content.SharedPreferences;

import com.telnonor.activity.HomeActivity;

/**
 * 首次运行HomeActivity，设置监听
 * 
 */
public final class FirstRunClientListener implements ImageClickCallback {

	private HomeActivity activity;

	public FirstRunClientListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onImageClick(int position) {
		if (position < 3) {
			activity.addGuideItem(HomeActivity.getGuideDialog(activity),
					position + 1);
		} else {
			HomeActivity.getGuideDialog(activity).dismiss();
			HomeActivity.resetGuideDialog(activity, null);
			SharedPreferences pref = activity.getSharedPreferences("isfirstrun",
					0);
			SharedPreferences.Editor edit = pref.edit();
			edit.putBoolean("first_in_client", false);
			edit.commit();
		}
	}
}
