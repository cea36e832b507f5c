package unnamed;

/**
 * Forwards the button clicks of an {@link ActionDialog} to its {@link DialogButtonListener},
 * dismissing the dialog first when auto-dismiss is on.
 */
final class CallbackDialogActionListener implements DialogActionListener {

    private ActionDialog actionDialog;

    CallbackDialogActionListener(ActionDialog actionDialog) {
        this.actionDialog = actionDialog;
    }

    /**
     * Dismisses before calling back, so with auto-dismiss on the callback runs once the dialog is
     * already closed. With no listener set, a click only dismisses.
     */
    @Override
    public final void onPositiveClick() {
        // dismiss myself if needed
        if (actionDialog.autoDismiss) {
            actionDialog.dismiss();
        }

        if (actionDialog.listener != null) {
            DialogButtonListener callback = actionDialog.listener;
            int dialogId = actionDialog.resultCode;
            callback.onConfirm();
        }
    }

    /**
     * Same order as the positive click: dismiss first, then onCancel if a listener is set.
     */
    @Override
    public final void onNegativeClick() {
        // dismiss myself if needed
        if (actionDialog.autoDismiss) {
            actionDialog.dismiss();
        }

        if (actionDialog.listener != null) {
            DialogButtonListener callback = actionDialog.listener;
            int dialogId = actionDialog.resultCode;
            callback.onCancel();
        }
    }
}
