/*
 * Handles the login tip dialog's buttons: confirm sets the current user's needToFuLi flag and
 * opens the fuli page before dismissing, while cancel only dismisses.
 */
package unnamed;

import com.telnonor.activity.LoginActivity;

/**
 * 登陆对话框回调
 * 
 */
public final class LoginDialogCallback implements DialogButtonListener {

	private LoginActivity activity;

	public LoginDialogCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onConfirm() {
		UserSession.getCurrentUser().setNeedToFuLi(true);
		UserSession.openFuliPage(activity.mContext);
		LoginActivity.getTipDialog(activity).dismiss();
	}

	@Override
	public final void onCancel() {
		LoginActivity.getTipDialog(activity).dismiss();
		return;
	}

}
