/*
 * Runs stopWorker whenever the progress dialog is dismissed, so a dismiss by any path also removes
 * the pending task and flags the worker.
 */
package unnamed;

import android.content.DialogInterface;

final class DownloadDismissListener implements DialogInterface.OnDismissListener {
    private DownloadProgressController controller;

    DownloadDismissListener(DownloadProgressController controller) {
        this.controller = controller;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DownloadProgressController.stopWorker(controller);
    }
}
