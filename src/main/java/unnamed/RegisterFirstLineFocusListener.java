/*
 * Switches the register form's divider backgrounds when the first line's focus changes. On focus,
 * the view from getClearPhoneView takes 2131230728 and the password and code views take
 * 2131230736. On blur only the phone view reverts, since another line's focus gain resets the
 * others.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.RegisterActivity;

public final class RegisterFirstLineFocusListener implements View.OnFocusChangeListener {

    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            RegisterActivity.getClearPhoneView(this.activity).setBackgroundResource(2131230728);
            RegisterActivity.getClearPasswordView(this.activity).setBackgroundResource(2131230736);
            RegisterActivity.getClearCodeView(this.activity).setBackgroundResource(2131230736);
        } else {
            RegisterActivity.getClearPhoneView(this.activity).setBackgroundResource(2131230736);
        }
    }

    private RegisterActivity activity;


    public RegisterFirstLineFocusListener(RegisterActivity activity) {
        this.activity = activity;
    }
}
