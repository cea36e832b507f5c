/*
 * Updates the code text view's background as the phone field changes: fewer than 11 characters
 * gives 2130837771, and 11 or more gives 2130837663. Then updateSubmitBackground refreshes the
 * submit button. The 11 matches the length guard in RegisterSendCodeClickListener.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.telnonor.activity.RegisterActivity;

public final class RegisterPhoneTextWatcher implements TextWatcher {

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public final void afterTextChanged(Editable s) {
        if (s.toString().length() < 11) {
            RegisterActivity.getCodeTextView(activity).setBackgroundResource(2130837771);
        } else {
            RegisterActivity.getCodeTextView(activity).setBackgroundResource(2130837663);
        }
        activity.updateSubmitBackground();
    }

    private RegisterActivity activity;


    public RegisterPhoneTextWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

}
