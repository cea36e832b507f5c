/*
 * Guards the register send-code button. A phone under 11 characters or a running countdown each
 * shows a toast and returns. checkNotEmpty must then return false before the time is passed to
 * identity and startSmsCountdown is called with the phone text. Example: a 10-character entry
 * stops at the first check.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.RegisterActivity;

public final class RegisterSendCodeClickListener implements View.OnClickListener {

    public final void onClick(View v) {
        if (RegisterActivity.getPhoneEdit(activity).getText().length() < 11) {
            ToastUtils.show(this.activity.mContext, "请输入正确的手机号码", false);
            return;
        }
        if (RegisterActivity.getCountdown(this.activity) > 0) {
            ToastUtils.show(this.activity.mContext, "请稍后再尝试", false);
            return;
        }
        if (!RegisterActivity.checkNotEmpty(this.activity, RegisterActivity.getPhoneEdit(this.activity).getText().toString(), 2131099751)) {
            RegisterActivity.identity(this.activity, System.currentTimeMillis());
            this.activity.startSmsCountdown(RegisterActivity.getPhoneEdit(activity).getText().toString());
        }

    }

    private RegisterActivity activity;


    public RegisterSendCodeClickListener(RegisterActivity activity) {
        this.activity = activity;
    }
}
