/*
 * On any image tap, closes the guide popup of SelectStarActivity and records false for
 * "first_in_select" in the "isfirstrun" preferences. The funcPos argument is ignored.
 */
package unnamed;

import android.content.SharedPreferences;

import com.telnonor.activity.SelectStarActivity;

public final class SelectStarDialogCallback implements ImageClickCallback {
	private SelectStarActivity activity;
	
	public SelectStarDialogCallback(SelectStarActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onImageClick(int funcPos) {
		activity.popupDialog.dismiss();
		activity.popupDialog = null;
		SharedPreferences settings = activity.getSharedPreferences("isfirstrun", activity.MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = settings.edit();
		settingsEditor.putBoolean("first_in_select", false);
		// commit() writes the change synchronously before returning.
		settingsEditor.commit();
	}
}
