/*
 * Feeds news list responses into NewsListFragment, showing a cached first page before the network
 * reply. For a first page outside a refresh, onStart loads a stored result from ResultCache and
 * runs it through onSuccess, then sets refreshing so the real response replaces those rows. Every
 * non-null list also starts a scroll-and-check loop through the fragment's handler and
 * ScrollCheckRunnable2. Failures during a refresh are reported through the fragment's
 * stateListener; other failures show a reload prompt.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.NewsListResult;
import cn.com.wo.http.result.NewsListResult.NewsBean;

import com.telnonor.application.WoFansApplication;

import java.util.List;

final class NewsListCallback implements RequestCallback2 {
    private NewsListFragment fragment;

    /**
     * Cached result used in onStart; it is cleared for later pages and for refreshes.
     */
    private BaseResult lastResult = null;

    NewsListCallback(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.loading = true;
        if (!fragment.refreshing && fragment.request.getPage() <= 1) {
            fragment.loadingView.showLoading();
            // get cache data only when: 1. not refresh 2. first page
            lastResult = ResultCache.getInstance().loadResult(fragment.request, fragment.request.buildParams());
            if (lastResult != null) {
                onSuccess(lastResult);
                fragment.refreshing = true; // the network result then replaces the cached list
            }
        } else {
            lastResult = null;
        }
    }

    @Override
    public void onSuccess(BaseResult result) {
        List<NewsBean> list = ((NewsListResult) result).getList();
        // The adapter's star filter is set from selectedIndex on every response, cached or not.
        fragment.adapter.setStarFilter(fragment.selectedIndex);
        if (list != null) {
            if (fragment.refreshing) {
                fragment.refreshing = false;
                fragment.adapter.setItems(list);
                fragment.refreshListView.onRefreshComplete();
            } else {
                fragment.adapter.addItems(list);
            }
            AppUtils.scrollBy(fragment.listView, 10000);
            // Rechecks every 100 ms until each row has a child view; see ScrollCheckRunnable2.
            fragment.handler.postDelayed(fragment.scrollCheck, 100);
            fragment.loadingView.showViewOnly(fragment.refreshListView);
        } else if (fragment.refreshing) {
            fragment.refreshing = false;
            fragment.refreshListView.onRefreshComplete();
        }
        // When rows are present, isAllLoaded hides the footer or shows loading, depending on
        // whether the last page was full.
        if (fragment.adapter.getCount() <= 0) {
            fragment.loadingView.showNoDataAtHeight(fragment.refreshListView,
                    fragment.count);
        } else {
            fragment.isAllLoaded();
        }

        fragment.loading = false;
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        fragment.loading = false;
        if (fragment.refreshing) {
            fragment.refreshing = false;
            fragment.refreshListView.onRefreshComplete();
            fragment.stateListener.onValueChanged(WoFansApplication.getInstance().getResources().getString(R.string.refresh_data_fail), false,
                    fragment.offset);
        } else {
            int page = fragment.request.getPage();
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
        fragment.loadingView.showViewOnly(fragment.refreshListView);
    }
}
