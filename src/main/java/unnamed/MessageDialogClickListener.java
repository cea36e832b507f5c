/*
 * Handles the OK tap of a CenterMessageDialog: it dismisses the dialog first, then calls its
 * ActionListener's onAction when one is set.
 */
package unnamed;

import android.view.View;

final class MessageDialogClickListener implements View.OnClickListener {

    private CenterMessageDialog dialog;

    MessageDialogClickListener(CenterMessageDialog messageDialog) {
        dialog = messageDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();

        if (dialog.callback != null) {
            dialog.callback.onAction();
        }
    }
}
