/*
 * Dialog buttons for the update prompt, holding the checker that found the new version and whether
 * the update is forced.
 */
package unnamed;

import android.content.Intent;

import com.telnonor.activity.VersionUpdateActivity;
import com.telnonor.application.WoFansApplication;

/**
 * Buttons of the update dialog shown by UpdateChecker. Updating opens VersionUpdateActivity with
 * the checked version; declining a forced update exits the application.
 */
final class UpdateAction implements DialogButtonListener {
	private UpdateChecker checker;
	private boolean forced;

	UpdateAction(UpdateChecker checker, boolean forced) {
		this.checker = checker;
		this.forced = forced;
	}

	/**
	 * The context and the version result are read from the checker when the button is pressed, not
	 * when the listener was built.
	 */
	@Override
	public final void onConfirm() {
		// VersionUpdateActivity reads the version under "version_result" and downloads the apk.
		Intent intent = new Intent(checker.context, VersionUpdateActivity.class);
		intent.putExtra("version_result", checker.versionResult);
		checker.context.startActivity(intent);
	}

	@Override
	public final void onCancel() {
		// A declined optional update does nothing; only a declined forced one ends the app.
		if (forced) {
			WoFansApplication.getInstance().exitApp();
		}
	}
}
