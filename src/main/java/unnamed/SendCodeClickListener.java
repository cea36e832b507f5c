/*
 * Send-code button handler. It starts a code request and its countdown only when no countdown is
 * running and the phone field passes the isEmptyInput check.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.SettingBindPhoneNumberActivity;

public final class SendCodeClickListener implements View.OnClickListener {
    
    private SettingBindPhoneNumberActivity bindPhoneActivity;
    
    public SendCodeClickListener(SettingBindPhoneNumberActivity activity) {
        this.bindPhoneActivity = activity;
    }
    
    /** Click send code button. */
    @Override
    public final void onClick(View v) {
        // A positive counter means an earlier request is still counting down, so the tap only
        // shows a wait toast; CountdownHandler brings the counter back to zero when the countdown
        // ends. If the phone check fails, nothing further happens here.
        if (this.bindPhoneActivity.countdown <= 0) {
            // Phone no. is not empty.
            if (!SettingBindPhoneNumberActivity.isEmptyInput(this.bindPhoneActivity, this.bindPhoneActivity.phoneInput.getText().toString(), 2131099751)) {
                // Start countdown
                SettingBindPhoneNumberActivity.startCodeCountdown(this.bindPhoneActivity, this.bindPhoneActivity.phoneInput.getText().toString());
            }
            
        } else {
            ToastUtils.show(this.bindPhoneActivity.mContext, "请稍后再尝试", true);
        }
    }
    
}
