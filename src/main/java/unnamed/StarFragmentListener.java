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
		// The returned helper is stored back on the fragment so both handlers dismiss the same
		// one.
		StarFragment.setProgressDialog(fragment, AppUtils
				.showLoading(fragment.getActivity(), StarFragment
						.getProgressDialog(fragment)));
	}

	/**
	 * 请求成功事件。
	 */
	public void onSuccess(BaseResult result) {
		// Marks the fan as synced and switches both labels before the check-in dialog opens.
		StarFragment.setFansSynced(fragment, true);
		StarFragment.getFollowIcon(fragment).setText(
				WoFansApplication.getInstance().getResources()
						.getString(R.string.already_follow));
		StarFragment.getFollowText(fragment).setText(
				WoFansApplication.getInstance().getResources()
						.getString(R.string.vote));
		// Loading is dismissed before the result dialog is shown.
		AppUtils.dismissLoading(StarFragment.getProgressDialog(fragment));

		// 显示结果弹框
		CheckInDialogHelper.getInstance().show(fragment.getActivity(),
				CheckInDialogHelper.MODE_FIRST, result);
	}

	/**
	 * 请求失败事件。
	 */
	public void onFailure(String errorCode, String errorMessage) {
		// Code "300" gets the same page state as success, but still shows the error toast and no
		// check-in dialog. errorCode must not be null; a cancel arrives as "0000".
		if (errorCode.equals("300")) { // 300 与成功同样设置页面状态
			StarFragment.setFansSynced(fragment, true);
			StarFragment.getFollowIcon(fragment).setText(
					WoFansApplication.getInstance().getResources()
							.getString(R.string.already_follow));
			StarFragment.getFollowText(fragment).setText(
					WoFansApplication.getInstance().getResources()
							.getString(R.string.vote));
		}

		AppUtils.dismissLoading(StarFragment.getProgressDialog(fragment));
		ToastUtil.show(fragment.getActivity(), errorMessage, false);
	}
}
