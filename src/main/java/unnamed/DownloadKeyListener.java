/*
 * Intercepts the back key on the progress dialog and asks the user to confirm cancelling the
 * download, instead of letting back close the dialog. The confirmation dialog is built on the
 * first back press, stored on the controller and reused afterwards.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.mivarix.wofansclient.R;

final class DownloadKeyListener implements DialogInterface.OnKeyListener {
    private DownloadProgressController controller;

    DownloadKeyListener(DownloadProgressController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        boolean shown = false;

        // Only the release is acted on and consumed. The key-down and any other key return false
        // and pass through to the dialog.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                shown = true;

                DownloadProgressController controller = this.controller;
                if (controller.confirmDialog != null) {
                    controller.confirmDialog.show();
                } else {
                    controller.confirmDialog = new CustomDialog(controller.context);
                    controller.confirmDialog.setHeading(controller.context.getString(R.string.confirm_dialog_title));
                    controller.confirmDialog.onConfirm();
                    controller.confirmDialog.setBodyText("确定取消下载？");
                    controller.confirmDialog.setConfirmText(controller.context.getString(R.string.confirm_dialog_button));
                    // DownloadConfirmListener performs the actual stop once the user confirms.
                    controller.confirmDialog.setOnActionListener(new DownloadConfirmListener(controller));
                    controller.confirmDialog.show();
                }
            }
        }

        return shown;
    }
}
