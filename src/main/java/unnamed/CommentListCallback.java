/*
 * Applies comment list responses to CommentFragment's adapter and footer state. During a refresh
 * (refreshing set), a response replaces the rows and closes the pull-to-refresh header; any other
 * success appends a page. A failure either ends the refresh with a toast or shows the footer's
 * reload state.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetCommentToOtherResult;
import cn.com.wo.http.result.GetCommentToOtherResult.CommentBean;

import java.util.List;

final class CommentListCallback implements RequestCallback2 {
    private CommentFragment fragment;

    CommentListCallback(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        // During a pull-to-refresh the header already shows progress, so the footer spinner is
        // skipped.
        if (!fragment.refreshing) {
            fragment.loadingView.showLoading();
        }
        fragment.loading = true;
    }

    @Override
    public void onSuccess(BaseResult result) {
        // A null result is ignored.
        if (result != null) {

            final List<CommentBean> list = ((GetCommentToOtherResult) result).getList();
            if (list != null) {
                if (fragment.refreshing) {
                    fragment.refreshing = false;
                    fragment.adapter.setItems(list);
                    fragment.refreshListView.onRefreshComplete();
                } else {
                    fragment.adapter.addItems(list);
                }
            } else if (fragment.refreshing) {
                fragment.refreshing = false;
                fragment.refreshListView.onRefreshComplete();
            }
            if (fragment.adapter.getCount() == 0) {
                fragment.loadingView.showNoData();
            } else {
                fragment.loadingView.hide();
            }
            fragment.loading = false;
        }
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        fragment.loading = false;
        if (fragment.refreshing) {
            fragment.refreshing = false;
            fragment.deletedCount = 0;
            fragment.refreshListView.onRefreshComplete();
            ToastUtils.show(fragment.context, "数据刷新失败！", false);
        } else {
            final int page = fragment.request.getPage();
            // The first page passes true to showReload, and later pages pass false.
            if (page == 1) {
                fragment.loadingView.showReload(true);
            } else {
                fragment.loadingView.showReload(false);
            }
        }
    }

    @Override
    public void onCancel() {
        fragment.loading = false;
        fragment.loadingView.hide();
    }
}
