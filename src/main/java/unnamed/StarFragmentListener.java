/*
 * Updates a StarFragment around the request LikeSender sends. onStart keeps the loading dialog in
 * fragment.progressDialog, and both outcomes dismiss it. Success sets fansSynced, switches the
 * follow icon and text strings, and opens the check-in dialog with the result. Failure toasts the
 * message; for code "300" it first applies the same state change, but shows no dialog.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import cn.com.wo.http.result.BaseResult;

import com.telnonor.application.WoFansApplication;
import com.telnonor.fragment.StarFragment;

/**
 * 明星页请求事件监听器。
 */
public class StarFragmentListener {

	public final StarFragment fragment; // 相关页面

	/**
	 * 构造函数。
	 */
	public StarFragmentListener(StarFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * 请求开始。
	 */
	public void onStart() {
		fragment.progressDialog = AppUtils
				.showLoading(fragment.getActivity(), fragment.progressDialog);
	}

	/**
	 * 请求成功事件。
	 */
	public void onSuccess(BaseResult result) {
		fragment.fansSynced = true;
		fragment.followIcon.setText(
				WoFansApplication.getInstance().getResources()
						.getString(R.string.already_follow));
		fragment.followText.setText(
				WoFansApplication.getInstance().getResources()
						.getString(R.string.vote));
		AppUtils.dismissLoading(fragment.progressDialog);

		// 显示结果弹框
		CheckInDialogHelper.getInstance().showCheckIn(fragment.getActivity(),
				CheckInDialogHelper.styleOne, result);
	}

	/**
	 * 请求失败事件。
	 */
	public void onFailure(String errorCode, String errorMessage) {
		if (errorCode.equals("300")) { // 300 与成功同样设置页面状态
			fragment.fansSynced = true;
			fragment.followIcon.setText(
					WoFansApplication.getInstance().getResources()
							.getString(R.string.already_follow));
			fragment.followText.setText(
					WoFansApplication.getInstance().getResources()
							.getString(R.string.vote));
		}

		AppUtils.dismissLoading(fragment.progressDialog);
		ToastUtils.show(fragment.getActivity(), errorMessage, false);
	}
}
