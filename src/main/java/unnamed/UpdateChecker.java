/*
 * Checks for an app update and shows the update dialog. checkUpdate runs a request task carrying
 * the app's version code, with UpdateCallback as its callback, which stores versionResult and
 * calls showUpdateDialog. aboutView, when the caller sets it, receives status toasts.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;

import cn.com.wo.http.result.VersionResult;

import com.telnonor.application.WoFansApplication;

public final class UpdateChecker {
	public Context context;
	public VersionResult versionResult;
	private ApiRequest downloadRequest;

	private RequestTask updateRequest;
	private RequestCallback2 resultCallback;
	public AboutUsView aboutView;
	private MessageDialog updateDialog;

	public UpdateChecker(Context context) {
		this.aboutView = null;
		downloadRequest = null;
		updateRequest = null;
		resultCallback = new UpdateCallback(this);
		this.context = context;
	}

	public final void checkUpdate() {
		// The task and request are built on the first call and reused by later calls.
		if (updateRequest == null) {
			updateRequest = new RequestTask(resultCallback);
			downloadRequest = new ApiRequest(WoFansApplication.getInstance()
					.getVersionCode());
		}
		updateRequest.execute(downloadRequest);
	}

	public final void showUpdateDialog(boolean forced) {
		// A dialog still showing is dismissed before it is replaced, so only one update dialog is
		// visible at a time.
		if (updateDialog != null && updateDialog.isShowing()) {
			updateDialog.dismiss();
		}
		updateDialog = new MessageDialog(context, forced);
		updateDialog.setListener(new UpdateAction(this, forced));
		updateDialog.setPositiveText(context.getString(R.string.btn_update));
		updateDialog.setNegativeText(context.getString(R.string.btn_update_cnl));
		updateDialog.setTitle(context.getString(R.string.title_update));
		// versionResult must already be set; UpdateCallback stores it before calling this method.
		updateDialog.setMessage(versionResult.getUpdateinfo());
		updateDialog.setCancelOnTouchOutside(true);
		// Forced dialogs are also made non-cancelable; other dialogs keep MessageDialog's default.
		if (forced) {
			updateDialog.setCancelable(false);
		}
		updateDialog.show();
	}
}
