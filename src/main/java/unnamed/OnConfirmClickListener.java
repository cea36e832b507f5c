/*
 * Dismisses the picker, then passes the picker's date string to the callback if one is set. With
 * no callback, the choice is dropped.
 */
package unnamed;

import android.view.View;

/**
 * 确认按钮
 */
final class OnConfirmClickListener implements View.OnClickListener {
    private BirthdayPickerDialog dialog;

    OnConfirmClickListener(BirthdayPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();

        if (dialog.callback != null) {
            dialog.callback.onBirthdaySelected(dialog.datePicker.getDateString());
        }
    }
}
