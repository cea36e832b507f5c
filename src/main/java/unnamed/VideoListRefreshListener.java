/*
 * Pull-down on the topic list marks its fragment as refreshing, then reloads it with
 * loadData(false).
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class VideoListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	private TopicListFragment fragment;

	VideoListRefreshListener(TopicListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh(
			PullToRefreshBase<ListView> refreshView) {
		fragment.refreshing = true;
		fragment.loadData(false);
	}
}
