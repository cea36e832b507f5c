package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class KeyBlockingListener implements DialogInterface.OnKeyListener {


    /**
     * The dialog argument is not kept, so the listener acts the same for any dialog.
     */
    KeyBlockingListener(ImageDialog imageDialog) {
    }

    // consumes every key, so the dialog cannot be closed with the back key
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
