/*
 * Calls loadMore on the replies-to-me screen when its list scrolls to the end, unless the footer
 * is in the reload state, which waits for a retry click.
 */
package unnamed;

import com.telnonor.activity.MyMessageReplyToMeActivity;

public final class MyMessageReplyBottomListener implements ScrollEndListener {
	private MyMessageReplyToMeActivity activity;

	public MyMessageReplyBottomListener(MyMessageReplyToMeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollEnd() {
		if (activity.getFooterLoader().state != PageState.Reload) {
			activity.loadMore();
		}

	}

}
