/*
 * Keeps one action to run after the user logs in, made of a callback and a PendingAction tag. Many
 * differently named setter methods all store both values, and several show-style methods all open
 * the same login prompt. runPendingAction, also reached through refreshLogin, calls the callback
 * once with the stored tag and then resets both. The prompt's button and dismiss listeners share
 * the package-level fields dialog, callback and dialogHandled with this class.
 */
package unnamed;

import android.content.Context;

@SuppressWarnings("unused")
public final class LoginPromptManager {

    private static LoginPromptManager instance;

    /**
     * Action waiting for login, or null when none is waiting. It is cleared by runPendingAction,
     * by the cancel button, and by a dismissal without a button press.
     */
    ActionCallback2 callback;

    CustomDialog dialog = null;

    /**
     * Set true by either prompt button before it dismisses, so LoginDismissListener can tell a
     * button press from other dismissals. Reset to false each time a prompt is shown.
     */
    boolean dialogHandled = false;

    /**
     * Tag handed to the callback; runPendingAction always sets it back to None.
     */
    private PendingAction pendingAction = PendingAction.None;

    public static LoginPromptManager getInstance() {
        if(instance == null){
            instance = new LoginPromptManager();
        }
        return instance;
    }

    /**
     * Overwrites any earlier pair, so only the latest survives. A null callback leaves nothing to
     * run, and runPendingAction then only resets the tag.
     */
    public final void setPendingAction(ActionCallback2 action2, PendingAction tag) {
        callback = action2;
        pendingAction = tag;
    }

    public final void requireLogin(ActionCallback2 action2, PendingAction tag) {
        setPendingAction(action2, tag);
    }

    public final void requestLogin(ActionCallback2 action2, PendingAction tag) {
        setPendingAction(action2, tag);
    }

    public final void register(ActionCallback2 action2, PendingAction tag) {
        setPendingAction(action2, tag);
    }

    public final void show(ActionCallback2 action2, PendingAction tag) {
        setPendingAction(action2, tag);
    }

    public final void setCallback(ActionCallback2 action2, PendingAction tag) {
        setPendingAction(action2, tag);
    }

    public final void setLoginCallback(ActionCallback2 action2, PendingAction tag) {
        setPendingAction(action2, tag);
    }

    public final void setLoginListener(ActionCallback2 action2, PendingAction tag) {
        setPendingAction(action2, tag);
    }

    public final void setOnLoginListener(ActionCallback2 action2, PendingAction tag) {
        setPendingAction(action2, tag);
    }

    /**
     * Called with two nulls when the login screen closes without a login, which drops what was
     * pending.
     */
    public final void showDialog(ActionCallback2 action2, PendingAction tag) {
        setPendingAction(action2, tag);
    }

    /**
     * Switching account: the login screen opened next replays the given action after login.
     */
    public final void logout(ActionCallback2 action2, PendingAction tag) {
        setPendingAction(action2, tag);
    }

    public final void show(Context context) {
        showLoginDialog(context);
    }

    public final void showLogin(Context context) {
        showLoginDialog(context);
    }

    public final void showLoginPrompt(Context context) {
        showLoginDialog(context);
    }

    public final void showPrompt(Context context) {
        showLoginDialog(context);
    }

    public final void login(Context context) {
        showLoginDialog(context);
    }

    public final void startLogin(Context context) {
        showLoginDialog(context);
    }

    public final void refreshLogin() {
        runPendingAction();
    }

    /**
     * Each call replaces the dialog field. dialogHandled is reset just before show, so the dismiss
     * listener starts from an unhandled state.
     */
    public final void showLoginDialog(Context context) {
        dialog = new CustomDialog(context);
        dialog.setBodyText("\u4f60\u8fd8\u672a\u767b\u5f55\uff0c\u9700\u8981\u53bb\u767b\u5f55\u54e6\uff01");
        dialog.setCancelText("\u518d\u770b\u770b");
        dialog.setConfirmText("\u53bb\u767b\u5f55");
        dialog.setCancelable(true);
        dialog.setOnActionListener(new LoginDialogListener(this,context));
        dialog.setOnDismissListener(new LoginDismissListener(this));
        dialog.onConfirm();
        dialogHandled = false;
        dialog.show();
    }

    /**
     * The callback is cleared after it runs, so a second call does nothing until a new action is
     * set. If onAction throws, the callback and tag both stay set.
     */
    public final void runPendingAction() {
        if (this.callback != null) {
            this.callback.onAction(pendingAction);
            callback = null;
        }
        pendingAction = PendingAction.None;
    }
}
