/*
 * Buttons of the register screen's exit dialog: both dismiss the dialog returned by
 * getProgressDialog, and confirm then finishes the activity. On confirm, the dialog is dismissed
 * before finish.
 */
package unnamed;

import com.telnonor.activity.RegisterActivity;

public final class RegisterExitDialogCallback implements DialogButtonListener {

    public final void onConfirm() {
        RegisterActivity.getProgressDialog(this.activity).dismiss();
        this.activity.finish();
    }

    public final void onCancel() {
        RegisterActivity.getProgressDialog(this.activity).dismiss();
    }


    private RegisterActivity activity;

    public RegisterExitDialogCallback(RegisterActivity activity) {
        this.activity = activity;
    }
}
