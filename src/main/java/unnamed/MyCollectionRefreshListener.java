/*
 * Handles a pull-to-refresh on the collection list by marking the activity as refreshing and then
 * reloading its data.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.telnonor.activity.MyCollectionActivity;

public final class MyCollectionRefreshListener implements OnRefreshListener<ListView> {
	private MyCollectionActivity activity;

	public MyCollectionRefreshListener(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// The flag is set before loadData, so it is already in place when the reload begins.
		MyCollectionActivity.setRefreshing(activity, true);
		activity.loadData();
		
	}

}
