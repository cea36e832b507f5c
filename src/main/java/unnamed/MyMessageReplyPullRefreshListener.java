/*
 * Handles a pull-to-refresh on the replies-to-me list by reloading its page in refresh mode.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.telnonor.activity.MyMessageReplyToMeActivity;

public final class MyMessageReplyPullRefreshListener implements OnRefreshListener<ListView> {
	private MyMessageReplyToMeActivity activity;

	public MyMessageReplyPullRefreshListener(MyMessageReplyToMeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Set before loadPage, so MyMessageReplyCallback replaces the rows and ends the pull
		// indicator.
		activity.setLoading(true);
		activity.loadPage();

	}

}
