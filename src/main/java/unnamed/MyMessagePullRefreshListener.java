/*
 * Handles a pull-to-refresh on the message list by reloading its page in refresh mode.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.telnonor.activity.MyMessageActivity;

public final class MyMessagePullRefreshListener implements OnRefreshListener<ListView> {
	private MyMessageActivity activity;

	public MyMessagePullRefreshListener(MyMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Set before loadPage, so the callback replaces the rows and ends the pull indicator
		// instead of appending.
		activity.setLoading(true);
		activity.loadPage();
	}

}
