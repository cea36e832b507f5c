/*
 * Connects a two-button dialog to SelectStarActivity, so the button chosen decides whether the
 * selection is sent or the screen closes.
 */
package unnamed;

import com.telnonor.activity.SelectStarActivity;

public final class SelectStarTitleCallback implements DialogButtonListener {
	private SelectStarActivity activity;
	
	public SelectStarTitleCallback(SelectStarActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onConfirm() {
		// Confirming submits the chosen stars; onCancel closes without submitting.
		activity.submitSelectedStars();
	}

	@Override
	public final void onCancel() {
		activity.finish();
	}
}
