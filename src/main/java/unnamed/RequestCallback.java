/*
 * Maps RequestTask events for RequestSender onto its PageRefreshListener. Start calls refreshFile,
 * and success passes the result's resultmsg to onSuccess. Failure and cancellation both call
 * onFailure, cancellation with a fixed message. Every call is skipped while no listener is set.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;

// 请求回调事件
final class RequestCallback implements RequestCallback2 {

	// 相关文件
	private RequestSender owner;

	// 构造函数
	RequestCallback(RequestSender context) {
		owner = context;
	}

	// 请求开始事件
	@Override
	public final void onStart() {
		if (owner.listener != null) {
			owner.listener.refreshFile();
		}
	}

	// 请求成功回调
	@Override
	public final void onSuccess(BaseResult result) {
		if (owner.listener != null) {
			owner.listener
					.onSuccess(result.getResultmsg());
		}
	}

	// 出错回调
	@Override
	public final void onFailure(String errorCode, String errorMessage) {
		if (owner.listener != null) {
			owner.listener.onFailure(errorMessage);
		}
	}

	@Override
	public final void onCancel() {
		if (owner.listener != null) {
			owner.listener.onFailure("取消请求");
		}
	}
}
