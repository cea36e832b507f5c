/*
 * Pull-to-refresh handler for the collection grid.
 */
package unnamed;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class GridRefreshListener2 implements PullToRefreshBase.OnRefreshListener<GridView> {
	private MvCollectionFragment fragment;

	GridRefreshListener2(MvCollectionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh(
			PullToRefreshBase<GridView> refreshView) {
		// Set before loading so the load cancels any running task and the result replaces, rather
		// than extends, the grid items.
		fragment.refreshing = true;
		fragment.loadData(false);
	}
}
