/*
 * Pull-to-refresh handler. Setting refreshing first makes loadData cancel running tasks and makes
 * the callbacks skip the cache; CurrWeekCallback later ends the refresh animation.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

final class RefreshListener implements OnRefreshListener<ListView> {
	private FansRankFragment fragment;
	
	RefreshListener(FansRankFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.refreshing = true;
		fragment.loadData(false);
	}
}
