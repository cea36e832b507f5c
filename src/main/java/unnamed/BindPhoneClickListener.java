/*
 * Click handler for the bind-phone screen's confirm button. It runs two checks through
 * SettingBindPhoneNumberActivity.isEmptyInput and stops with a toast at the first one that reports
 * empty. Only when both checks pass does it call bindPhone on the activity.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.SettingBindPhoneNumberActivity;

public final class BindPhoneClickListener implements View.OnClickListener {
    
    private SettingBindPhoneNumberActivity bindPhoneActivity;
    
    public BindPhoneClickListener(SettingBindPhoneNumberActivity activity) {
        this.bindPhoneActivity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        // isEmptyInput takes the activity, the text to check and a resource id. A true result ends
        // the click here, so bindPhone is never reached.
        if (SettingBindPhoneNumberActivity.isEmptyInput(this.bindPhoneActivity, SettingBindPhoneNumberActivity
                .getPhoneInput(this.bindPhoneActivity).getText().toString(), 2131099751)) {
            ToastUtils.show(this.bindPhoneActivity, "手机号不能为空", false);
            return;
        }
        
        if (SettingBindPhoneNumberActivity.isEmptyInput(this.bindPhoneActivity, SettingBindPhoneNumberActivity
                .getSendCodeButton(this.bindPhoneActivity).getText().toString(), 2131099751)) {
            ToastUtils.show(this.bindPhoneActivity, "验证码不能为空", false);
            return;
        }
        
        // Bind phone no. in server
        this.bindPhoneActivity.bindPhone();
    }
    
}
