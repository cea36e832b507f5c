package unnamed;

import android.view.View;

import com.telnonor.activity.RegainPwActivity;

public final class RegainPwSubmitClickListener implements View.OnClickListener {

	public final void onClick(View v) {
		String phone = activity.getPhoneEdit().getText().toString();
		// code holds the new password and newPw the SMS code, as the checks and the request use them.
		String code = activity.getPasswordEdit().getText().toString();
		String newPw = activity.getCodeEdit().getText().toString();
		// Any checkNotEmpty that returns true ends the click. Checks run phone, SMS code, password and
		// stop at the first hit, so only one message shows.
		if (activity.checkNotEmpty(phone,
				2131099751))
			return;
		if (activity.checkNotEmpty(newPw, 2131099754))
			return;
		if (activity.checkNotEmpty(code, 2131099752))
			return;
		// Passwords under 6 characters are rejected. Only the new password goes through AppUtils.encrypt
		// before the reset request.
		if (code.toString().length() < 6) {
			ToastUtils.show(activity.mContext, activity.mContext.getString(2131099758), false);
			return;
		}
		String encrypted = AppUtils.encrypt(code);
		activity.resetPassword(phone, encrypted, newPw);
	}

	private RegainPwActivity activity;

	public RegainPwSubmitClickListener(RegainPwActivity activity) {
		this.activity = activity;
	}
}
