/*
 * Turns a pull-to-refresh on the news list into a first-page reload. refreshing is set first so
 * NewsListCallback2 skips the cache and the loading footer and replaces the list rather than
 * appending.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

final class NewsRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    private NewsListFragment2 fragment;

    NewsRefreshListener(NewsListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.refreshing = true;
        fragment.loadFirstPage();
    }
}
