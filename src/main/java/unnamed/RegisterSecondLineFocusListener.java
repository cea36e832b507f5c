/*
 * Second-line divider listener for the register form. On focus, the password view takes 2131230728
 * while the code and phone views take 2131230736. Losing focus resets only the password view,
 * leaving the others to whichever line gains focus next.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.RegisterActivity;

public final class RegisterSecondLineFocusListener implements View.OnFocusChangeListener {

    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            RegisterActivity.getClearPasswordView(this.activity).setBackgroundResource(2131230728);
            RegisterActivity.getClearCodeView(this.activity).setBackgroundResource(2131230736);
            RegisterActivity.getClearPhoneView(this.activity).setBackgroundResource(2131230736);
        } else {
            RegisterActivity.getClearPasswordView(this.activity).setBackgroundResource(2131230736);
        }
    }

    private RegisterActivity activity;


    public RegisterSecondLineFocusListener(RegisterActivity activity) {
        this.activity = activity;
    }
}
