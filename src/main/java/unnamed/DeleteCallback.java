package unnamed;

import com.mivarix.wofansclient.R;

import cn.com.wo.http.result.BaseResult;

/**
 * @Description: 删除回调
 */
final class DeleteCallback implements RequestCallback2 {
	DeleteCallback(TopicFragment topicFragment) {
		fragment = topicFragment;
	}

	private TopicFragment fragment;

	@Override
	public final void onStart() {
		// 弹出等待框
        fragment.progressDialog = AppUtils.showProgress(fragment.context, fragment.progressDialog);
	}

	@Override
	public final void onFinish() {
		// 隐藏等待框
		AppUtils.dismiss(fragment.progressDialog);
	}

	@Override
	public final void onSuccess(BaseResult result) {
		fragment.deletedCount++;
		fragment.adapter.removeTopic(fragment.pendingPosition);
		AppUtils.dismiss(fragment.progressDialog);
		ToastUtils.show(fragment.context, "删除成功", true);

		if (fragment.adapter.getCount() == 0) {
			fragment.loadingView.showNoDataWithIcon(R.drawable.default_icon);
		}
	}

	@Override
	public final void onFailure(String code, String message) {
		AppUtils.dismiss(fragment.progressDialog);
		ToastUtils.show(fragment.context, message, false);
	}
}
