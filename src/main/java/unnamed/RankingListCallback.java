/*
 * Handles the ranking star-list request for RankingChildFragment, reaching its list, adapter,
 * state view and handler through static accessors. onSuccess replaces the list after a refresh or
 * appends a page otherwise, then starts scroll checks. onFailure shows a toast and, outside a
 * refresh, a reload prompt. loading is cleared in each outcome.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetStarListResult;
import cn.com.wo.http.result.GetStarListResult.StarInfo;

import com.telnonor.fragment.RankingChildFragment;

import java.util.List;

public final class RankingListCallback implements RequestCallback2 {
    private RankingChildFragment fragment;

    public RankingListCallback(RankingChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStart() {
        fragment.loading = true;

        // During a pull refresh the pull indicator already shows progress, so the full loading
        // view is skipped.
        if (!fragment.refreshing) {
            RankingChildFragment.getStateView(fragment).showLoading();
        }
    }

    @Override
    public final void onSuccess(BaseResult result) {
        final GetStarListResult response = (GetStarListResult) result;
        final List<GetStarListResult.StarInfo> dataList = response.getStarlist();

        if (dataList != null) {
            if (fragment.refreshing) {
                fragment.refreshing = false;
                RankingChildFragment.getAdapter(fragment).setItems(dataList);
                RankingChildFragment.getRefreshListView(fragment).onRefreshComplete();
            } else {
                RankingChildFragment.getAdapter(fragment).addItems(dataList);
            }

            // Scroll checks are posted only when rows arrived: one now on the list view, and
            // another after 100 ms through the fragment's refresh runnable.
            AppUtils.postScrollCheck(RankingChildFragment.getListView(fragment), 10000);
            RankingChildFragment.getHandler(fragment).postDelayed(RankingChildFragment.getRefreshRunnable(fragment), 100);
        } else if (fragment.refreshing) {
            fragment.refreshing = false;
            RankingChildFragment.getRefreshListView(fragment).onRefreshComplete();
        }

        if (RankingChildFragment.getAdapter(fragment).getCount() == 0) {
            // With no rows the list itself is hidden behind the no-data view; otherwise only the
            // list is shown.
            RankingChildFragment.getStateView(fragment).showNoDataHidingView(RankingChildFragment.getRefreshListView(fragment));
        } else {
            RankingChildFragment.getStateView(fragment).showViewOnly(RankingChildFragment.getRefreshListView(fragment));
        }

        fragment.loading = false;
    }

    @Override
    public final void onFailure(String code, String msg) {
        fragment.loading = false;

        if (fragment.refreshing) {
            RankingChildFragment.getRefreshListView(fragment).onRefreshComplete();
            ToastUtils.show(fragment.getActivity(), "数据刷新失败！", false);
        } else {
            // Outside a refresh the server message is shown as is, and the reload prompt is told
            // whether the failed request was the first page.
            ToastUtils.show(fragment.getActivity(), msg, false);

            if (RankingChildFragment.getRequest(fragment).getPage() == 1) {
                RankingChildFragment.getStateView(fragment).showReload(true);
            } else {
                RankingChildFragment.getStateView(fragment).showReload(false);
            }

        }
    }

    @Override
    public final void onFinish() {
        fragment.loading = false;
        // Hides the state view at the end of a request.
        RankingChildFragment.getStateView(fragment).hide();
    }

}
