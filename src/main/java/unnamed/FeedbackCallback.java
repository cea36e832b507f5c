/*
 * Relays RequestTask events for FeedbackSender to its SearchResultListener and does nothing while
 * no listener is set. Start maps to onRequestStart and success to onRequestComplete, without the
 * result. Failure and cancellation both go to onRequestError, cancellation with a fixed message.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;

// 请求回调事件
final class FeedbackCallback implements RequestCallback2 {
	private FeedbackSender owner;

	// 请求构造函数
	FeedbackCallback(FeedbackSender context) {
		owner = context;
	}

	// 请求开始事件
	@Override
	public final void onStart() {
		if (owner.listener != null) {
			owner.listener.onRequestStart();
		}

	}

	// 请求成功回调
	@Override
	public final void onSuccess(BaseResult result) {
		if (owner.listener != null) {
			owner.listener.onRequestComplete();
		}
	}

	// 请求失败回调
	@Override
	public final void onFailure(String errorCode, String errorMessage) {
		if (owner.listener != null) {
			owner.listener.onRequestError(errorMessage);
		}
	}

	// 请求取消回调
	@Override
	public final void onCancel() {
		if (owner.listener != null) {
			owner.listener.onRequestError("取消请求");
		}
	}
}
