/*
 * Handles keys for BirthdayPickerDialog. Back dismisses it on both the key-down and key-up events,
 * and returning true consumes every key, not only back.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 返回按钮
 */
final class OnBackKeyListener implements DialogInterface.OnKeyListener {
    private BirthdayPickerDialog dialog;

    OnBackKeyListener(BirthdayPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
        }

        return true;
    }
}
