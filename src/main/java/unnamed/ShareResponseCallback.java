/*
 * Request callback that only reports the outcome: success toasts the server's result message,
 * failure toasts the error message, and onStart does nothing.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;

import com.telnonor.activity.ActivitiesDetailWebViewActivity;

/**
 * 活动页抽奖请求 (LotteryRequest) 的回调: 提示服务器返回的信息.
 */
public final class ShareResponseCallback implements RequestCallback2 {

	private ActivitiesDetailWebViewActivity activity;

	public ShareResponseCallback(ActivitiesDetailWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onSuccess(BaseResult result) {
		// The third argument differs by outcome: true on success, false on failure.
		ToastUtils.show(activity, result.getResultmsg(), true);
	}

	@Override
	public final void onFailure(String code, String msg) {
		ToastUtils.show(activity, msg, false);
	}
}
