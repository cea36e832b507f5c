/*
 * Forwards RequestTask events for LikeSender to its StarFragmentListener one to one, passing the
 * result or the error code and message through. Cancellation is reported as a failure with code
 * "0000", which StarFragmentListener handles like any code other than "300". Nothing happens while
 * no listener is set.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;

// 请求回调事件
final class LikeCallback implements RequestCallback2 {
	private LikeSender owner;

	// 请求构造函数
	LikeCallback(LikeSender context) {
		owner = context;
	}

	// 请求开始事件
	@Override
	public final void onStart() {
		if (owner.listener != null) {
			owner.listener.onStart();
		}

	}

	// 请求成功回调
	@Override
	public final void onSuccess(BaseResult result) {
		if (owner.listener != null) {
			owner.listener.onSuccess(result);
		}
	}

	// 请求失败回调
	@Override
	public final void onFailure(String errorCode, String errorMessage) {
		if (owner.listener != null) {
			owner.listener.onFailure(errorCode, errorMessage);
		}
	}

	// 请求取消回调
	@Override
	public final void onCancel() {
		if (owner.listener != null) {
			owner.listener.onFailure("0000", "取消请求");
		}
	}
}
