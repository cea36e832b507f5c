/*
 * Applies points list responses to MyContributionFragment. onStart shows the footer spinner unless
 * a pull-to-refresh is running, and marks the fragment loading. onSuccess replaces rows on a
 * refresh or appends them otherwise, then shows either the no-data state or the list alone. A
 * failure ends a refresh with a toast or shows the reload prompt, and cancel clears the loading
 * flag.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetFansPointsListResult;
import cn.com.wo.http.result.GetFansPointsListResult.Points;

import java.util.List;

final class PointsListCallback implements RequestCallback2 {

    private MyContributionFragment fragment;

    PointsListCallback(MyContributionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        if (!fragment.refreshing) {
            fragment.loadingView.showLoading();
        }
        fragment.loading = true;
    }

    @Override
    public void onSuccess(BaseResult result) {
        // The result is cast without a null check, so the request must deliver a non-null
        // GetFansPointsListResult.
        final List<Points> list = ((GetFansPointsListResult) result).getPointslist();
        // A null list leaves the rows unchanged but still ends a refresh.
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
            fragment.loadingView.showViewOnly(fragment.refreshListView);
        }
        fragment.loading = false;
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        fragment.loading = false;
        if (fragment.refreshing) {
            fragment.refreshing = false;
            fragment.refreshListView.onRefreshComplete();
            ToastUtils.show(fragment.context, "数据刷新失败！", false);
        } else {
            final int page = fragment.request.getPage();
            // The first page passes true to showReload and later pages pass false; the retry
            // listener steps back a page and calls loadMore to fetch it again.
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
