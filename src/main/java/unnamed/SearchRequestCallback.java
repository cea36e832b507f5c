/*
 * Turns request task events into SearchResultListener calls on the shared manager's current
 * listener, skipping every event when none is set.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;

final class SearchRequestCallback implements RequestCallback2 {
	private SearchRequestManager manager;

	SearchRequestCallback(SearchRequestManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onStart() {
		if (manager.listener != null) {
			manager.listener.onRequestStart();
		}
	}

	@Override
	public final void onSuccess(BaseResult result) {
		if (manager.listener != null) {
			manager.listener.onRequestComplete();
		}
	}


	@Override
	public final void onFailure(String resultCode, String resultMessage) {
		if (manager.listener != null) {
			// Result code "300" is reported as completion, not error; any other failure passes its
			// message on.
			if (resultCode.equals("300")) {
				manager.listener.onRequestComplete();
			} else {
				manager.listener.onRequestError(resultMessage);
			}
		}
	}

	@Override
	public final void onCancel() {
		if (manager.listener != null) {
			manager.listener.onRequestError("取消请求");
		}
	}
}
