/*
 * Handles the two buttons of the login prompt built by LoginPromptManager.showLoginDialog. Both
 * mark the dialog handled before dismissing it, so LoginDismissListener leaves the state alone.
 * Confirm opens LoginActivity and keeps the pending callback, while cancel drops it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.telnonor.activity.LoginActivity;

final class LoginDialogListener implements DialogButtonListener {
    private LoginPromptManager loginManager;
    private Context context;

    LoginDialogListener(LoginPromptManager loginManager, Context context){
        this.loginManager = loginManager;
        this.context = context;
    }

    @Override
    public final void onConfirm() {
        loginManager.dialogHandled = true;
        loginManager.dialog.dismiss();
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public final void onCancel() {
        loginManager.dialogHandled = true;
        loginManager.callback = null;
        loginManager.dialog.dismiss();
    }
}
