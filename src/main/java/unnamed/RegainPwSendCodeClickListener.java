/*
 * Guards the send-code button. The phone must have at least 11 characters, no countdown may be
 * running, and checkNotEmpty must return false; each of the first two failures shows a toast and
 * returns. Only then does the current time go to keepLong and the SMS code get requested for the
 * phone text.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.RegainPwActivity;

public final class RegainPwSendCodeClickListener implements View.OnClickListener {

	public final void onClick(View v) {
		if (activity.getPhoneEdit().getText().length() < 11) {
			ToastUtils.show(activity.mContext, "请输入正确的手机号码", false);
			return;
		}
		if (activity.getCountdown() > 0) {
			ToastUtils.show(activity.mContext, "请稍后再尝试", false);
			return;
		}
		if (activity.checkNotEmpty(activity.getPhoneEdit().getText().toString(), 2131099751))
			return;
		activity.keepLong(System.currentTimeMillis());
		activity.requestSmsCode(activity.getPhoneEdit().getText().toString());
	}

	private RegainPwActivity activity;

	public RegainPwSendCodeClickListener(RegainPwActivity activity) {
		this.activity = activity;
	}
}
