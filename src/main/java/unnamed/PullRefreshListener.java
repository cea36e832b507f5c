package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	PullRefreshListener(TopicFragment topicFragment) {
		this.fragment = topicFragment;
	}

	private TopicFragment fragment;

	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.refreshing = true;
		fragment.requestData();
	}
}
