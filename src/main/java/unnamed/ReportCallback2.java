/*
 * Drives the progress dialog and the outcome of a report request from ReportActivity. The dialog
 * is shown when the request starts and dismissed on every later callback. A successful reply
 * confirms with a toast and closes the screen.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;

import com.telnonor.activity.ReportActivity;

public final class ReportCallback2 implements RequestCallback2 {
	private ReportActivity activity;
	
	public ReportCallback2(ReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		// The dialog returned by showProgress is stored back into the activity so the later
		// callbacks dismiss that same instance.
		activity.progressDialog = AppUtils.showProgress(activity.mContext, activity.progressDialog);
	}

	@Override
	public void onSuccess(BaseResult result) {
		AppUtils.dismissProgress(activity.progressDialog);
		if (result.requestSuccess()) {
			ToastUtils.show(activity.mContext, "发送成功", true);
			activity.finish();
		} else {
			ToastUtils.show(activity.mContext, result.getResultmsg(), true);
		}
	}

	@Override
	public void onFailure(String resultCode, String resultMsg) {
		AppUtils.dismissProgress(activity.progressDialog);
		ToastUtils.show(activity.mContext, resultMsg, false);
	}

	@Override
	public void onFinish() {
		AppUtils.dismissProgress(activity.progressDialog);
	}
}
