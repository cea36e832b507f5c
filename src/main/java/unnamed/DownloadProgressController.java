/*
 * Ties a download progress dialog to a worker thread. The constructor creates a ProgressDialog2
 * and attaches cancel, key and dismiss listeners. sendProgress posts a percentage to the handler.
 * onStateChanged updates or closes the dialog and calls the DownloadCallback. Cancelling only
 * removes pendingTask and sets the cancelled flag, and never interrupts the worker thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

public final class DownloadProgressController {
    CustomDialog confirmDialog;
    public Context context = null;
    public DownloadCallback callback = null;
    int maxProgress = 0;
    public Runnable pendingTask = null;
    public Thread worker = null;
    public boolean cancelled = false;
    public ProgressDialog2 progressDialog = null;
    /**
     * Handler(Callback) binds to the constructing thread's Looper, so the controller must be built
     * on a thread that has one, such as the main thread.
     */
    Handler handler = new Handler(new MessageHandler(this));

    public DownloadProgressController(Context context) {
        this.context = context;
        progressDialog = new ProgressDialog2(context);
        progressDialog.lockWhileLoading();
        progressDialog.asDialog().setOnCancelListener(new DownloadCancelListener(this));
        progressDialog.asDialog().setOnKeyListener(new DownloadKeyListener(this));
        progressDialog.asDialog().setOnDismissListener(new DownloadDismissListener(this));
    }

    // Removes the pending task and flags a running worker as cancelled.
    static void stopWorker(DownloadProgressController controller) {
        if (controller.pendingTask != null) {
            controller.handler.removeCallbacks(controller.pendingTask);
        }

        if (controller.worker != null && controller.worker.isAlive()) {
            controller.cancelled = true;
        }
    }

    // Posts the progress as a percentage of maxProgress.
    static void sendProgress(DownloadProgressController controller, int what, int current) {
        // A maxProgress of zero or less is treated as 100, so current is then used directly as the
        // percentage.
        if (controller.maxProgress <= 0) {
            controller.maxProgress = 100;
        }
        // Example: maxProgress 2000 and current 500 give 25. A current above about 21 million
        // overflows the multiplication.
        int percent = current * 100 / controller.maxProgress;
        Message message = controller.handler.obtainMessage();
        message.what = what;
        message.obj = percent;
        controller.handler.sendMessage(message);
    }

    // 3: progress, 4: finished, 5: failed
    public final void onStateChanged(int state, int progress) {
        if (state == 3) {
            if (progressDialog != null) {
                progressDialog.setProgress(progress);
            }
        } else if (state == 4) {
            // On finish, nothing happens, the dialog included, unless a callback is set.
            if (callback != null) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    // Nulling the field makes the null checks here and in DownloadConfirmListener
                    // skip the dismissed dialog later.
                    progressDialog = null;
                }

                callback.onSuccess();
            }
        } else if (state == 5) {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }

            if (callback != null) {
                callback.onFailure();
            }
        }
    }
}
