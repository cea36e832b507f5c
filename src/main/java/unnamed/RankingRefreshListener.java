/*
 * Handles pull-to-refresh on a ranking list. refreshing is set before loadData, so
 * RankingListCallback skips the full loading view and replaces the list with the new result
 * instead of appending it.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.telnonor.fragment.RankingChildFragment;

public final class RankingRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    private RankingChildFragment fragment;

    public RankingRefreshListener(RankingChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.refreshing = true;
        fragment.loadData();
    }
}
