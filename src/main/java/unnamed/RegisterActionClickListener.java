/*
 * Click handler that delegates to the register activity's togglePasswordVisible; it ignores the
 * clicked view and keeps no state of its own.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.RegisterActivity;

public final class RegisterActionClickListener implements View.OnClickListener {

    public final void onClick(View v) {
        activity.togglePasswordVisible();
    }


    private RegisterActivity activity;


    public RegisterActionClickListener(RegisterActivity activity) {
        this.activity = activity;
    }
}
