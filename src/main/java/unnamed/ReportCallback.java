/*
 * Relays RequestTask events for ReportSender to its SearchResultListener, and does nothing without
 * a listener. Success, and failure with error code "300", both end in onRequestComplete. Any other
 * failure and cancellation go to onRequestError.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;

// 请求回调事件
final class ReportCallback implements RequestCallback2 {
	private ReportSender owner;

	// 请求构造函数
	ReportCallback(ReportSender context) {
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
			if (errorCode.equals("300")) {
				owner.listener.onRequestComplete();
			} else {
				owner.listener.onRequestError(errorMessage);
			}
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
