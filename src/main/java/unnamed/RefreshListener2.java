/*
 * Pull-to-refresh handler for NewsListFragment: setting refreshing first makes loadData cancel the
 * running task and makes NewsListCallback replace the rows.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

final class RefreshListener2 implements
        OnRefreshListener<ListView> {
    private NewsListFragment fragment;

    RefreshListener2(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.refreshing = true;
        fragment.loadData(false);
    }
}
