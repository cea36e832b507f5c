/*
 * Calls loadMore on the comments-to-me screen when its list scrolls to the end, except while the
 * footer is in the reload state, which waits for an explicit retry.
 */
package unnamed;

import com.telnonor.activity.MyMessageCommentToMeActivity;

public final class MyMessageCommentBottomListener implements ScrollEndListener {
	private MyMessageCommentToMeActivity activity;

	public MyMessageCommentBottomListener(MyMessageCommentToMeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollEnd() {
		if (activity.getFooterLoader().state != PageState.Reload) {
			activity.loadMore();

		}

	}

}
