/*
 * Moves the underline highlight to the name field. On focus, its line gets drawable 2131230728 and
 * the phone line gets 2131230753; on blur, only its own line returns to 2131230753.
 */
package unnamed;

import android.view.View;

final class NameFocusListener implements View.OnFocusChangeListener {
    private PhoneNameDialog dialog;
    NameFocusListener(PhoneNameDialog dialog) {
        this.dialog = dialog;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            this.dialog.nameLine.setBackgroundResource(2131230728);
            this.dialog.phoneLine.setBackgroundResource(2131230753);
        }
        else {
            this.dialog.nameLine.setBackgroundResource(2131230753);
        }

    }
}
