/*
 * Drives the login request for LoginActivity: shows a loading indicator on start, hides it on
 * every outcome, and on success stores the returned fan info and login type in UserSession. It
 * then either finishes the activity or shows a tip dialog with the notice text.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.FansInfo;
import cn.com.wo.http.result.LoginResult;

import com.telnonor.activity.LoginActivity;

/**
 * LoginActivity的回调，处理请求返回
 */
public final class LoginRequestCallback implements RequestCallback2 {
	private LoginActivity activity;

	public LoginRequestCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
		// The value showLoading returns is stored back, so later hideLoading calls receive that
		// same object.
		LoginActivity.setUserData(activity, AppUtils.showLoading(activity.mContext,
				LoginActivity.getUserData(activity)));
	}

	@Override
	public final void onSuccess(BaseResult body) {
		AppUtils.hideLoading(LoginActivity.getUserData(activity));
		if (body.requestSuccess()) {
			FansInfo myself = ((LoginResult) body).getFansinfo();
			UserSession.getCurrentUser().setOtherLogin(
					LoginActivity.getLoginType(activity));
			UserSession.updateFromFansInfo(myself, activity.mContext, true);
			LoginResult tipPageInfo = (LoginResult) body;

			// The tip dialog appears only when acttype is not -1 and the notice text is not blank;
			// otherwise the activity finishes.
			if (tipPageInfo.getActtype() == -1
					|| StringUtils.isBlank(tipPageInfo.getNoticetxt()))
				activity.finish();
			else
				activity.showTipDialog(tipPageInfo.getNoticetxt());
		} else
			ToastUtils.show(activity.mContext, body.getResultmsg(), true);
	}

	@Override
	public final void onFailure(String code, String msg) {
		AppUtils.hideLoading(LoginActivity.getUserData(activity));
		ToastUtils.show(activity.mContext, msg, false);
	}

	@Override
	public final void onCancel() {
		AppUtils.hideLoading(LoginActivity.getUserData(activity));
	}
}
