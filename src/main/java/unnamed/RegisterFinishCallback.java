/*
 * Completion callback that reports RESULT_OK and finishes the register activity; setResult must
 * precede finish for the caller to receive the result.
 */
package unnamed;

import android.app.Activity;

import com.telnonor.activity.RegisterActivity;

public final class RegisterFinishCallback implements FinishCallback {

    @Override
    public final void onFinish() {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }


    private RegisterActivity activity;


    public RegisterFinishCallback(RegisterActivity activity) {
        this.activity = activity;
    }
}
