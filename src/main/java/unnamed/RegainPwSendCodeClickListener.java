package unnamed;

import android.view.View;

import com.telnonor.activity.RegainPwActivity;

public final class RegainPwSendCodeClickListener implements View.OnClickListener {

	public final void onClick(View v) {
		// Numbers under 11 characters are rejected first. A running countdown then blocks a new
		// request until it reaches zero.
		if (RegainPwActivity.getPhoneEdit(activity).getText().length() < 11) {
			ToastUtils.show(activity.mContext, "请输入正确的手机号码", false);
			return;
		}
		if (RegainPwActivity.getCountdown(activity) > 0) {
			ToastUtils.show(activity.mContext, "请稍后再尝试", false);
			return;
		}
		if (RegainPwActivity.checkNotEmpty(activity, RegainPwActivity.getPhoneEdit(activity).getText().toString(), 2131099751))
			return;
		// The send time is stored before the request goes out.
		RegainPwActivity.keepLong(activity, System.currentTimeMillis());
		activity.requestSmsCode(RegainPwActivity.getPhoneEdit(activity).getText().toString());
	}

	private RegainPwActivity activity;

	public RegainPwSendCodeClickListener(RegainPwActivity activity) {
		this.activity = activity;
	}
}
