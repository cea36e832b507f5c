/*
 * Clears the manager's pending callback when the prompt is dismissed other than through its
 * buttons. After a button press, dialogHandled is already true and nothing changes.
 */
package unnamed;

import android.content.DialogInterface;

final class LoginDismissListener implements DialogInterface.OnDismissListener {

    private LoginPromptManager loginManager;

    LoginDismissListener(LoginPromptManager loginManager){
         this.loginManager = loginManager;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (!loginManager.dialogHandled) {
            loginManager.dialogHandled = false;
            loginManager.callback = null;
        }
    }
}
