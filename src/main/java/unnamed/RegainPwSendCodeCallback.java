/*
 * Handles the SMS code request for password recovery: a progress dialog shows on start, success
 * toasts the server message, and failure also stops the countdown. The dialog is dismissed in each
 * outcome and again in onFinish.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;

import com.telnonor.activity.RegainPwActivity;

public final class RegainPwSendCodeCallback implements HttpCallback {

	public final void onStart() {
		this.activity.progressDialog = AppUtils.showProgressDialog(this.activity.mContext,
				this.activity.progressDialog);
	}

	public final void onSuccess(BaseResult requestResult) {
		ToastUtils.show(this.activity.mContext, requestResult.getResultmsg(), true);
		AppUtils.dismissProgressDialog(this.activity.progressDialog);
	}

	public final void onFailure(String resultCode, String resultMsg) {
		AppUtils.dismissProgressDialog(this.activity.progressDialog);
		ToastUtils.show(activity.mContext, resultMsg, false);
		// Zeroing the counter and sending tick 1000 at once makes the countdown handler restore
		// the send button label and drop queued ticks, so the user can request again.
		this.activity.resetCountdown(0);
		this.activity.getCountdownHandler().sendEmptyMessage(1000);
	}

	public final void onFinish() {
		AppUtils.dismissProgressDialog(this.activity.progressDialog);
	}

	private RegainPwActivity activity;

	public RegainPwSendCodeCallback(RegainPwActivity activity) {
		this.activity = activity;
	}
}
