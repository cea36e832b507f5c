/*
 * Validates the form on submit. A blank phone shows a toast and stops before the name is read, and
 * a blank name shows a different toast. Only when both pass are the values sent to the dialog's
 * InfoUploader, if one is set. The dialog stays open in every case.
 */
package unnamed;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
    private PhoneNameDialog dialog;
    SubmitClickListener(PhoneNameDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        String phone = this.dialog.phoneInput.getText().toString();
        if(StringUtils.isBlank(phone)) {
            ToastUtils.show(this.dialog.context, "\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a", false);
        }
        else {
            String name = this.dialog.nameInput.getText().toString();
            if(StringUtils.isBlank(name)) {
                ToastUtils.show(this.dialog.context, "\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a", false);
            }
            else {
                if(this.dialog.listener != null) {
                    this.dialog.listener.upload(phone, name);
                }

            }
        }
    }
}
