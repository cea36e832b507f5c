/*
 * Pull-to-refresh handler: marks the fragment refreshing and reloads page 1, so PointsListCallback
 * replaces the rows and closes the refresh header.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

final class PointsRefreshListener implements
        OnRefreshListener<ListView> {

    private MyContributionFragment fragment;

    PointsRefreshListener(MyContributionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.refreshing = true;
        fragment.requestData();
    }
}
