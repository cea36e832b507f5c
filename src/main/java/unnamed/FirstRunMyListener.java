/*
 * Closes the first-run guide on HomeActivity on any image click, clears the dialog reference, and
 * stores first_in_my as false in the isfirstrun preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnonor.activity.HomeActivity;

/**
 * 首次运行MyPage，设置监听
 * 
 */
public final class FirstRunMyListener implements ImageClickCallback {
	private HomeActivity activity;

	public FirstRunMyListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onImageClick(int position) {
		HomeActivity.getGuideDialog(activity).dismiss();
		HomeActivity.resetGuideDialog(activity, null);
		SharedPreferences pref = activity.getSharedPreferences("isfirstrun", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putBoolean("first_in_my", false);
		edit.commit();

	}

}
