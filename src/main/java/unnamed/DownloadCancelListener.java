/*
 * When the progress dialog is cancelled, removes the controller's pending task, flags a live
 * worker as cancelled, and tells the DownloadCallback about the cancellation if one is set.
 */
package unnamed;

import android.content.DialogInterface;

final class DownloadCancelListener implements DialogInterface.OnCancelListener {
    private DownloadProgressController controller;

    DownloadCancelListener(DownloadProgressController controller) {
        this.controller = controller;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DownloadProgressController.stopWorker(controller);

        if (controller.callback != null) {
            controller.callback.onCancel();
        }
    }
}
