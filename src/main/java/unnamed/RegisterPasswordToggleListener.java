/*
 * Flips the register password field between input types 144 and 129 and sets the label of the view
 * from getClearIcon to match; any type other than 144 is switched to 144. Example: a field at 129
 * becomes 144 and gets label 2131099744.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.RegisterActivity;

public final class RegisterPasswordToggleListener implements View.OnClickListener {

    public final void onClick(View v) {
        // 144: visible password, 129: hidden text password
        if (RegisterActivity.getPasswordEdit(activity).getInputType() == 144) {
            RegisterActivity.getClearIcon(activity).setText(2131099743);
            RegisterActivity.getPasswordEdit(activity).setInputType(129);
        } else {
            RegisterActivity.getClearIcon(activity).setText(2131099744);
            RegisterActivity.getPasswordEdit(activity).setInputType(144);
        }
        // Puts the cursor after the last character once the type has changed.
        RegisterActivity.getPasswordEdit(activity).setSelection(RegisterActivity.getPasswordEdit(activity).getText().length());
    }

    private RegisterActivity activity;


    public RegisterPasswordToggleListener(RegisterActivity activity) {
        this.activity = activity;
    }
}
