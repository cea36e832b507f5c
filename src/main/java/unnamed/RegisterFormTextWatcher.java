/*
 * TextWatcher that calls updateSubmitBackground after each edit so the submit button reflects the
 * current form text. The other two hooks do nothing, so only finished edits trigger it.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.telnonor.activity.RegisterActivity;

public final class RegisterFormTextWatcher implements TextWatcher {

    public final void afterTextChanged(Editable s) {
        activity.updateSubmitBackground();
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    private RegisterActivity activity;


    public RegisterFormTextWatcher(RegisterActivity activity) {
        this.activity = activity;
    }
}
