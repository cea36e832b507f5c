/*
 * Handles the password reset request while a progress dialog covers it. On success it stores the
 * returned fan info in UserSession, reports RESULT_OK and closes the screen. On failure it only
 * toasts the server message.
 */
package unnamed;

import android.app.Activity;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.ForgetPwResult;

import com.telnonor.activity.RegainPwActivity;

public final class RegainPwResetCallback implements HttpCallback {

	public final void onStart() {
		// The returned dialog is stored back on the activity so each later dismiss targets the
		// same instance.
		this.activity.progressDialog = AppUtils.showProgressDialog(this.activity.mContext,
				this.activity.progressDialog);
	}

	public final void onSuccess(BaseResult requestResult) {
		AppUtils.dismissProgressDialog(this.activity.progressDialog);
		ToastUtils.show(activity.mContext, requestResult.getResultmsg(), true);
		// Assumes the result is a ForgetPwResult; setResult comes before finish so the caller
		// receives RESULT_OK.
		UserSession.updateFromFansInfo(((ForgetPwResult) requestResult).getFansinfo(), activity.mContext, true);
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	public final void onFailure(String resultCode, String resultMsg) {
		AppUtils.dismissProgressDialog(this.activity.progressDialog);
		ToastUtils.show(this.activity.mContext, resultMsg, false);
	}

	/**
	 * Dismisses again after onSuccess or onFailure already did, so the dialog closes on every path.
	 */
	public final void onFinish() {
		AppUtils.dismissProgressDialog(this.activity.progressDialog);
	}

	private RegainPwActivity activity;

	public RegainPwResetCallback(RegainPwActivity activity) {
		this.activity = activity;
	}
}
