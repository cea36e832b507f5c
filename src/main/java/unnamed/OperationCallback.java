/*
 * Handles the delete request's lifecycle for MyCollectionAdapter, working directly on the
 * adapter's fields. onStart shows a loading dialog kept in pendingRequest. onSuccess increments
 * removedCount, removes the entry matching the stored contentId and contentType, and lets
 * emptyListener check for an empty list. onFailure shows the returned message.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;

final class OperationCallback implements RequestCallback2 {
	
	private MyCollectionAdapter adapter;
	
	OperationCallback(MyCollectionAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onStart() {
		adapter.pendingRequest = AppUtils.showLoading(adapter.context, adapter.pendingRequest);
	}

	@Override
	public final void onSuccess(BaseResult result) {
		adapter.removedCount += 1;
		adapter.removeItem(adapter.contentId, adapter.contentType);
        ToastUtils.show(adapter.context, "操作成功", true);
		AppUtils.dismissLoading(adapter.pendingRequest);
		if (adapter.emptyListener != null)
			adapter.emptyListener.reloadIfEmpty();
	}

	@Override
	public final void onFailure(String code, String msg) {
		ToastUtils.show(adapter.context, msg, false);
		AppUtils.dismissLoading(adapter.pendingRequest);
	}

	@Override
	public final void onFinish() {
		// The loading dialog is dismissed here as well as in onSuccess and onFailure.
		AppUtils.dismissLoading(adapter.pendingRequest);
	}
}
