package unnamed;

import android.view.View;

import com.telnonor.activity.RegainPwActivity;

public final class RegainPwSubmitClickListener implements View.OnClickListener {

	public final void onClick(View v) {
		String phone = RegainPwActivity.getPhoneEdit(activity).getText().toString();
		String code = RegainPwActivity.getCodeEdit(activity).getText().toString();
		String newPw = RegainPwActivity.getPasswordEdit(activity).getText().toString();
		// Any checkNotEmpty that returns true ends the click. Checks run phone, password, code and
		// stop at the first hit, so only one message shows.
		if (RegainPwActivity.checkNotEmpty(activity, phone,
				2131099751))
			return;
		if (RegainPwActivity.checkNotEmpty(activity, newPw, 2131099754))
			return;
		if (RegainPwActivity.checkNotEmpty(activity, code, 2131099752))
			return;
		// Codes under 6 characters are rejected. Only the code goes through AppHelper.encrypt
		// before the reset request.
		if (code.toString().length() < 6) {
			ToastUtils.show(activity.mContext, activity.mContext.getString(2131099758), false);
			return;
		}
		String encrypted = AppHelper.encrypt(code);
		activity.resetPassword(phone, encrypted, newPw);
	}

	private RegainPwActivity activity;

	public RegainPwSubmitClickListener(RegainPwActivity activity) {
		this.activity = activity;
	}
}
