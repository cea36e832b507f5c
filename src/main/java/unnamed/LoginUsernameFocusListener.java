/*
 * Swaps underline backgrounds when the username field gains focus: the account underline gets the
 * first resource and the password underline the second. Losing focus resets only the account
 * underline to the second resource.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.LoginActivity;

/**
 * LoginActivity监听用户名框的焦点，切换用户名框和密码框下划线的背景
 * 
 */
public final class LoginUsernameFocusListener implements View.OnFocusChangeListener {
	private LoginActivity activity;

	public LoginUsernameFocusListener(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			LoginActivity.getAccountUnderline(activity).setBackgroundResource(
					2131230728);
			LoginActivity.getPasswordUnderline(activity).setBackgroundResource(
					2131230736);
		} else {
			LoginActivity.getAccountUnderline(activity).setBackgroundResource(
					2131230736);
		}
	}
}
