/*
 * Third-line divider listener for the register form. On focus, the code view takes 2131230728
 * while the password and phone views take 2131230736. On blur only the code view reverts;
 * whichever line gains focus next resets the others.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.RegisterActivity;

public final class RegisterThirdLineFocusListener implements View.OnFocusChangeListener {

    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            RegisterActivity.getClearCodeView(this.activity).setBackgroundResource(2131230728);
            RegisterActivity.getClearPasswordView(this.activity).setBackgroundResource(2131230736);
            RegisterActivity.getClearPhoneView(this.activity).setBackgroundResource(2131230736);
        } else {
            RegisterActivity.getClearCodeView(this.activity).setBackgroundResource(2131230736);
        }
    }

    private RegisterActivity activity;


    public RegisterThirdLineFocusListener(RegisterActivity activity) {
        this.activity = activity;
    }
}
