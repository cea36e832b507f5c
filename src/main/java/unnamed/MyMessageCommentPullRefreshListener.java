/*
 * Handles a pull-to-refresh on the comments-to-me list by reloading its page in refresh mode.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.telnonor.activity.MyMessageCommentToMeActivity;

public final class MyMessageCommentPullRefreshListener implements OnRefreshListener<ListView> {
	private MyMessageCommentToMeActivity activity;

	public MyMessageCommentPullRefreshListener(MyMessageCommentToMeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// setLoading(true) comes before loadPage, so the callback takes its refresh path and
		// replaces the rows instead of appending them.
		activity.setLoading(true);
		activity.loadPage();
		
	}

}
