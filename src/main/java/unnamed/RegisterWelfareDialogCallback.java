/*
 * Buttons of the dialog returned by getFuliDialog. Confirm flags the current user with
 * setNeedToFuLi(true), opens the page through UserSession, then dismisses the dialog; cancel only
 * dismisses it.
 */
package unnamed;

import com.telnonor.activity.RegisterActivity;

public final class RegisterWelfareDialogCallback implements DialogButtonListener {

    public final void onConfirm() {
        UserSession.getCurrentUser().setNeedToFuLi(true);
        UserSession.openFuliPage(this.activity.mContext);
        RegisterActivity.getFuliDialog(this.activity).dismiss();
    }

    public final void onCancel() {
        RegisterActivity.getFuliDialog(activity).dismiss();
    }


    private RegisterActivity activity;


    public RegisterWelfareDialogCallback(RegisterActivity activity) {
        this.activity = activity;
    }
}
