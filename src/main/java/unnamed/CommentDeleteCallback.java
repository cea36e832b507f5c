/*
 * Handles a comment delete request for CommentFragment: a progress dialog spans the request, and
 * on success the row at the fragment's pendingPosition is removed and counted in deletedCount.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;

final class CommentDeleteCallback implements RequestCallback2 {
    private CommentFragment fragment;

    CommentDeleteCallback(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.progressDialog = AppUtils.showDialog(fragment.context, fragment.progressDialog);
    }

    @Override
    public void onSuccess(BaseResult result) {
        // Counted so that loadMore still treats the removed row as fetched; for example, 10
        // fetched with 1 deleted still counts as a full page.
        fragment.deletedCount++;
        fragment.adapter.removeComment(fragment.pendingPosition);
        ToastUtils.show(fragment.context, "删除成功", true);
        AppUtils.dismissDialog(fragment.progressDialog);
        // Removing the last row switches the footer to the no-data state.
        if (fragment.adapter.getCount() == 0) {
            fragment.loadingView.showNoData();
        }
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        ToastUtils.show(fragment.context, errorMessage, false);
        AppUtils.dismissDialog(fragment.progressDialog);
    }

    @Override
    public void onCancel() {
        AppUtils.dismissDialog(fragment.progressDialog);
    }

}
