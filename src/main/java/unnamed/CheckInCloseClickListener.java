/*
 * Dismisses the check-in dialog it was built with when the close view is tapped.
 */
package unnamed;

import android.view.View;

/**
 * The close button of the check-in dialog.
 */
final class CheckInCloseClickListener implements View.OnClickListener {
    private CheckInDialog dialog;

    CheckInCloseClickListener(CheckInDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
