/*
 * On a pull-to-refresh, marks the list fragment as refreshing before reloading page 1.
 * ActivityListCallback then replaces the items instead of appending them, and closes the refresh
 * header.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class ActivityRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    private ActivityListFragment fragment;

    ActivityRefreshListener(ActivityListFragment fragment) {
        this.fragment = fragment;
    }

    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        ActivityListFragment listFragment = this.fragment;
        listFragment.refreshing = true;
        this.fragment.loadFirstPage();

    }
}
