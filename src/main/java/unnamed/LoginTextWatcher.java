/*
 * Calls updateLoginButton after every text change in a watched field so the login button's state
 * follows the input; the before- and on-change callbacks do nothing, and the edited text passed in
 * is ignored.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.telnonor.activity.LoginActivity;

/**
 * LoginActivity的输入框监听，文本改变后调用updateLoginButton刷新登录按钮状态
 * 
 */
public final class LoginTextWatcher implements TextWatcher {
	private LoginActivity activity;

	public LoginTextWatcher(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		activity.updateLoginButton();
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
