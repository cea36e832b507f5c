/*
 * Handles the paged all-news request for NewsListFragment2, writing the fragment's loading,
 * refreshing, adapter and footer state directly. A first-page load that is not a pull refresh is
 * first answered from ResultCache, so cached items appear at once. The network result that follows
 * then replaces them, because refreshing is set afterward.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.NewsListResult;
import cn.com.wo.http.result.NewsListResult.NewsBean;

import java.util.List;

final class NewsListCallback2 implements RequestCallback2 {
    private NewsListFragment2 fragment;
    /**
     * Holds the cache hit from the latest onStart, or null when the load was a refresh or a later
     * page.
     */
    private BaseResult cachedResult;

    NewsListCallback2(NewsListFragment2 fragment) {
        this.fragment = fragment;
        this.cachedResult = null;
    }

    @Override
    public final void onStart() {
        fragment.loading = true;

        if (!fragment.refreshing && fragment.pagingParams.getPage() <= 1) {
            fragment.footerHelper.showLoading();
            cachedResult = ResultCache.getInstance().loadResult(fragment.pagingParams, fragment.pagingParams.buildParams());
            if (cachedResult != null) {
                // The cached result is shown while refreshing is still false, so it is appended to
                // the empty adapter. Setting refreshing next makes the network result use setItems
                // instead of adding duplicates.
                onSuccess(cachedResult);
                fragment.refreshing = true;
            }
        } else {
            cachedResult = null;
        }
    }

    @Override
    public final void onSuccess(BaseResult result) {
        final NewsListResult response = (NewsListResult) result;
        final List<NewsListResult.NewsBean> dataList = response.getList();

        if (dataList != null) {
            if (fragment.refreshing) {
                fragment.refreshing = false;
                fragment.adapter.setItems(dataList);
                fragment.refreshLayout.onRefreshComplete();
            } else {
                fragment.adapter.addItems(dataList);
            }
        } else if (fragment.refreshing) {
            fragment.refreshing = false;
            fragment.refreshLayout.onRefreshComplete();
        }

        if (fragment.adapter.getCount() == 0) {
            fragment.footerHelper.showNoData();
        } else {
            fragment.footerHelper.hide();
            // checkHasMore then sets the footer to end or loading, depending on whether the last
            // page came back full.
            fragment.checkHasMore();
        }

        fragment.loading = false;
    }

    @Override
    public final void onFailure(String code, String msg) {
        fragment.loading = false;

        // After a failed refresh the old items stay, and refreshing is cleared.
        if (fragment.refreshing) {
            fragment.refreshing = false;
            fragment.refreshLayout.onRefreshComplete();
            ToastUtils.show(fragment.context, "数据刷新失败！", false);
        } else {
            if (fragment.pagingParams.getPage() == 1) {
                // The flag tells the footer whether the failed page was the first one.
                fragment.footerHelper.showReload(true);
            } else {
                fragment.footerHelper.showReload(false);
            }
        }
    }

    @Override
    public final void onFinish() {
        fragment.loading = false;
        fragment.footerHelper.hide();
    }

}
