/*
 * Moves the underline highlight to the phone field. On focus, its line gets drawable 2131230728
 * and the name line gets 2131230753; on blur, only its own line returns to 2131230753.
 */
package unnamed;

import android.view.View;

final class PhoneFocusListener2 implements View.OnFocusChangeListener {
    private PhoneNameDialog dialog;
    PhoneFocusListener2(PhoneNameDialog dialog) {
        this.dialog = dialog;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            this.dialog.phoneLine.setBackgroundResource(2131230728);
            this.dialog.nameLine.setBackgroundResource(2131230753);
        }
        else {
            this.dialog.phoneLine.setBackgroundResource(2131230753);
        }

    }
}
