/*
 * Swaps underline backgrounds when the password field gains focus: the password underline gets the
 * first resource and the account underline the second. Losing focus resets only the password
 * underline to the second resource.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.LoginActivity;

/**
 * 密码框焦点改变监听，切换密码框和用户名框下划线的背景
 * 
 */
public final class LoginPasswordFocusListener implements View.OnFocusChangeListener {
	private LoginActivity activity;

	public LoginPasswordFocusListener(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			LoginActivity.getPasswordUnderline(activity).setBackgroundResource(
					2131230728);
			LoginActivity.getAccountUnderline(activity).setBackgroundResource(
					2131230736);
		} else {
			LoginActivity.getPasswordUnderline(activity).setBackgroundResource(
					2131230736);
		}
	}
}
