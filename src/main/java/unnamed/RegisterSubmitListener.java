/*
 * On submit, checks the phone, verification code and password fields, then encrypts the password
 * and hands all three values to RegisterActivity.requestRegister. Each failed check shows a
 * message and stops.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.view.View;

import com.telnonor.activity.RegisterActivity;

/**
 * 提交事件
 */
public final class RegisterSubmitListener implements View.OnClickListener {
	private RegisterActivity activity;
	
	public RegisterSubmitListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String mobile = RegisterActivity.getPhoneEdit(activity).getText().toString();
		String pwd = RegisterActivity.getPasswordEdit(activity).getText().toString();
		String auth_code = RegisterActivity.getCodeEdit(activity).getText().toString();
		
		// Checks run in the order phone, code, password and stop at the first that returns true,
		// so a click shows at most one of these messages.
		if (RegisterActivity.checkNotEmpty(activity, mobile, R.string.phone_empty)
				|| (RegisterActivity.checkNotEmpty(activity, auth_code, R.string.verifycode_empty))
				|| RegisterActivity.checkNotEmpty(activity, pwd, R.string.password_empty))
		{
			return;
		}
		// Passwords shorter than six characters are rejected: "abc12" (5 characters) stops here,
		// while "abc123" (6 characters) passes.
		if (pwd.toString().length() < 6) {
			ToastUtils.show(activity.mContext, activity.mContext.getString(R.string.password_len_error2), false);
			return;
		} else if (!RegisterActivity.isPasswordVisible(activity)) {
			ToastUtils.show(activity.mContext, "请同意用户协议", false);
			return;
		}
		
		String encryptPwd =  AppUtils.encryptPassword(pwd);
		RegisterActivity.requestRegister(activity, mobile, encryptPwd, auth_code);
	}
}
