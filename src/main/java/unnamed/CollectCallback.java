/*
 * Handles the result of a collect request for one row of VideoListAdapter. The adapter's loading
 * dialog shows while the request runs, and an error is toasted. On success the row's bean is
 * marked collected and its icons are redrawn.
 */
package unnamed;

import cn.com.wo.http.result.VideosDetailResult;

final class CollectCallback implements SearchResultListener {

	private VideoListAdapter adapter;
    private int position;
    private ViewHolder3 holder;

    CollectCallback(VideoListAdapter adapter, int position, ViewHolder3 holder) {
    	this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onRequestStart() {
        // The returned dialog is stored back on the adapter, so the error and complete paths
        // dismiss that same dialog.
        adapter.player = AppUtils.showLoadingDialog(adapter.context, adapter.player);
    }

    @Override
    public final void onRequestError(String result) {
        ToastUtils.show(adapter.context, result, false);
        AppUtils.dismissLoadingDialog(adapter.player);
    }

    @Override
    public final void onRequestComplete() {
        ((VideosDetailResult.VideoListBean) adapter.items.get(position)).setIsCol(1);
        // position is used to index adapter.items again here, so it must still point at the same
        // row when the request finishes.
        adapter.updateActionButtons(holder, (VideosDetailResult.VideoListBean) adapter.items.get(position));
        AppUtils.dismissLoadingDialog(adapter.player);
    }

}
