/*
 * Adds two changes to the ActionDialog content view: hiding one footer button, and showing or
 * hiding a share row. Both find their view by id in getContentView().
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The ActionDialog message dialog, with its share row and a one-button form.
 */
public class CustomDialog extends ActionDialog {

	public CustomDialog(Context context) {
		super(context);
	}

	/**
	 * Keeps only the confirm button, for dialogs that just tell something.
	 */
	public final void setSingleButton() {
		getContentView().findViewById(2131296459).setVisibility(View.GONE);
	}

	/**
	 * Shows or hides the share row of the message body.
	 */
	public final void setShareViewVisibility(int visibility) {
		View shareView = getContentView().findViewById(2131296472);
		// The null check lets layouts without this row pass through untouched.
		if (shareView != null) {
			shareView.setVisibility(visibility);
		}
	}
}
