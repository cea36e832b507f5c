/*
 * Handles the answer in the confirmation dialog raised by the back key. Confirming dismisses the
 * progress dialog if it is showing, stops the worker and calls callback.onCancel. The cancel
 * choice is empty, so the download keeps running.
 */
package unnamed;

final class DownloadConfirmListener implements DialogButtonListener {
    private DownloadProgressController controller;

    DownloadConfirmListener(DownloadProgressController controller) {
        this.controller = controller;
    }

    @Override
    public final void onConfirm() {
        if (controller.progressDialog != null && controller.progressDialog.isShowing()) {
            controller.progressDialog.dismiss();
        }

        DownloadProgressController.stopWorker(controller);

        if (controller.callback != null) {
            controller.callback.onCancel();
        }
    }

    @Override
    public final void onCancel() {
    }
}
