package unnamed;

import android.app.Activity;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.ForgetPwResult;

import com.telnonor.activity.RegainPwActivity;

public final class RegainPwResetCallback implements HttpCallback {

	public final void onStart() {
		this.activity.progressDialog = AppHelper.showProgressDialog(this.activity.mContext,
				this.activity.progressDialog);
	}

	/**
	 * The cast assumes a ForgetPwResult. The returned fans info updates the session before the
	 * screen closes with RESULT_OK for the caller.
	 */
	public final void onSuccess(BaseResult requestResult) {
		AppHelper.dismissProgressDialog(this.activity.progressDialog);
		ToastUtils.show(activity.mContext, requestResult.getResultmsg(), true);
		UserSession.updateFromFansInfo(((ForgetPwResult) requestResult).getFansinfo(), activity.mContext, true);
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	public final void onError(String resultCode, String resultMsg) {
		AppHelper.dismissProgressDialog(this.activity.progressDialog);
		ToastUtils.show(this.activity.mContext, resultMsg, false);
	}

	/**
	 * Dismisses again after onSuccess or onError already did, so the dialog closes on every path.
	 */
	public final void onFinish() {
		AppHelper.dismissProgressDialog(this.activity.progressDialog);
	}

	private RegainPwActivity activity;

	public RegainPwResetCallback(RegainPwActivity activity) {
		this.activity = activity;
	}
}
