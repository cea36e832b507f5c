package unnamed;

import android.view.View;

import com.telnonor.activity.RegainPwActivity;

public final class RegainPwSubmitClickListener implements View.OnClickListener {

	public final void onClick(View v) {
		String phone = activity.getPhoneEdit().getText().toString();
		String code = activity.getCodeEdit().getText().toString();
		String newPw = activity.getPasswordEdit().getText().toString();
		// Any checkNotEmpty that returns true ends the click. Checks run phone, password, code and
		// stop at the first hit, so only one message shows.
		if (activity.checkNotEmpty(phone,
				2131099751))
			return;
		if (activity.checkNotEmpty(newPw, 2131099754))
			return;
		if (activity.checkNotEmpty(code, 2131099752))
			return;
		// Codes under 6 characters are rejected. Only the new password goes through AppUtils.encrypt
		// before the reset request.
		if (code.toString().length() < 6) {
			ToastUtils.show(activity.mContext, activity.mContext.getString(2131099758), false);
			return;
		}
		String encrypted = AppUtils.encrypt(newPw);
		activity.resetPassword(phone, encrypted, code);
	}

	private RegainPwActivity activity;

	public RegainPwSubmitClickListener(RegainPwActivity activity) {
		this.activity = activity;
	}
}
