/*
 * Handler callback that passes each message's what as the state and its Integer obj as the percent
 * to the controller, on the thread of the handler's looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Hands the controller's progress messages (what = state, obj = percent) to onStateChanged on
 * the handler's thread.
 */
final class MessageHandler implements Handler.Callback {
    private DownloadProgressController controller;

    MessageHandler(DownloadProgressController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Messages without a percent (finished, failed) report 0.
        int progress = msg.obj instanceof Integer ? (Integer) msg.obj : 0;
        controller.onStateChanged(msg.what, progress);
        // True marks the message handled, so the Handler's own handleMessage isn't called.
        return true;
    }
}
