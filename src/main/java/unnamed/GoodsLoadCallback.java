/*
 * Receives the RequestTask events for GoodsFragment loads and updates the fragment's grid, page
 * state and flags. onStart sets loadingMore; onSuccess, onCancel and onFailure each clear it, so
 * loadMore is blocked exactly while a request is in flight. A successful page is either merged
 * into or replaces the adapter items, depending on refreshing2, and then the page view is updated
 * from the adapter count.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.StarGoodsResult;

import com.handmark.pulltorefresh.library.PullToRefreshHeaderGridView;

import java.util.List;

final class GoodsLoadCallback implements RequestCallback2 {
    private GoodsFragment fragment;

    GoodsLoadCallback(GoodsFragment goodsfragment) {
        fragment = goodsfragment;
    }

    @Override
    public final void onStart() {
        // The full-page loading view is skipped during a refresh.
        if (!fragment.refreshing) {
            fragment.stateHelper.showLoading();
        }
        fragment.loadingMore = true;
    }

    @Override
    public final void onSuccess(BaseResult baseresult) {
        fragment.loadingMore = false;
        StarGoodsResult goodresult = (StarGoodsResult) baseresult;
        List<StarGoodsResult.StarGood> starGoods = goodresult.getList();
        // A null or empty page leaves the adapter untouched. Otherwise the items are merged, and
        // the list padding is recomputed from the grid and fragment.count.
        if (starGoods != null && starGoods.size() > 0) {
            if (fragment.refreshing2) {
                fragment.adapter.setItems(starGoods);
            } else {
                fragment.adapter.addItems(starGoods);
            }
            PullToRefreshHeaderGridView grid = fragment.pullToRefresh;
            int loadAt = fragment.count;
            AppUtils.setListPadding(grid, AppUtils.computePadding(grid.getRefreshableView(),
                    loadAt));
            fragment.stateHelper.showViewOnly(fragment.pullToRefresh);
        }
        // An adapter that is still empty shows the no-data view at height count. Otherwise
        // hasMoreData picks between the loading view and hidden state.
        if (fragment.adapter.getCount() <= 0) {
            fragment.stateHelper.showNoDataAtHeight(
                    fragment.pullToRefresh, fragment.count);
        } else {
            fragment.hasMoreData();
        }
        // The pull indicator is ended and refreshing2 is cleared only on this success path.
        if (fragment.refreshing2) {
            fragment.pullToRefresh.onRefreshComplete();
            fragment.refreshing2 = false;
        }
    }

    @Override
    public final void onCancel() {
        fragment.loadingMore = false;
        fragment.stateHelper.hide();
    }

    @Override
    public final void onFailure(String s, String s1) {
        fragment.loadingMore = false;
        // During a refresh, the pull is ended and the network-error text is reported. Otherwise
        // the reload view is shown, passing whether the failed page was the first.
        if (fragment.refreshing) {
            fragment.pullToRefresh.onRefreshComplete();
            fragment.stateListener.onValueChanged(
                    fragment.context.getResources().getString(
                            R.string.prompt_netError), false,
                    fragment.offset);
        } else {
            if (fragment.request.getPage() == 1) {
                fragment.stateHelper.showReload(true);
            } else {
                fragment.stateHelper.showReload(false);
            }
        }
    }
}
