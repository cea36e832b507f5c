package unnamed;

import android.content.Context;

@SuppressWarnings("unused")
public final class LoginPromptManager {

    private static LoginPromptManager instance;

    ActionCallback2 callback;

    CustomDialog dialog = null;

    boolean dialogHandled = false;

    private PendingAction pendingAction = PendingAction.None;

    /**
     * Created lazily on the first call and shared afterwards.
     */
    public static LoginPromptManager getInstance() {
        if(instance == null){
            instance = new LoginPromptManager();
        }
        return instance;
    }

    /**
     * Stores the action to replay after login. A later call replaces both the callback and the
     * tag.
     */
    public final void setPendingAction(ActionCallback2 action2, PendingAction tag) {
        callback = action2;
        pendingAction = tag;
    }

    public final void showLoginDialog(Context context) {
        dialog = new CustomDialog(context);
        dialog.setBodyText("\u4f60\u8fd8\u672a\u767b\u5f55\uff0c\u9700\u8981\u53bb\u767b\u5f55\u54e6\uff01");
        dialog.setCancelText("\u518d\u770b\u770b");
        dialog.setConfirmText("\u53bb\u767b\u5f55");
        dialog.setCancelable(true);
        dialog.setOnActionListener(new LoginDialogListener(this,context));
        dialog.setOnDismissListener(new LoginDismissListener(this));
        dialog.onConfirm();
        // Reset on every show so the dismiss listener can tell a button press from a back key or
        // an outside tap.
        dialogHandled = false;
        dialog.show();
    }

    /**
     * Runs the stored callback once with its tag, then clears both. A second call only resets the
     * tag.
     */
    public final void runPendingAction() {
        if (this.callback != null) {
            this.callback.execute(pendingAction);
            callback = null;
        }
        pendingAction = PendingAction.None;
    }
}
