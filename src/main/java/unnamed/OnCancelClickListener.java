/*
 * Dismisses BirthdayPickerDialog without calling its callback, so no date is saved.
 */
package unnamed;

import android.view.View;

/**
 * 取消按钮
 */
final class OnCancelClickListener implements View.OnClickListener {
    private BirthdayPickerDialog dialog;

    OnCancelClickListener(BirthdayPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
