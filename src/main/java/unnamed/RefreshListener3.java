/*
 * On a pull-to-refresh gesture, sets the fans list fragment's refreshing flag before calling
 * loadFirstPage. A callback that reads the flag, such as NewsListCallback3, then replaces the list
 * and skips the cache.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class RefreshListener3
implements PullToRefreshBase.OnRefreshListener<ListView>
{
    private FansListFragment owner;
    RefreshListener3(FansListFragment outer)
    {
        owner = outer;
    }


    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView)
    {
    	 this.owner.refreshing = true;
        owner.loadFirstPage();
    }
}
