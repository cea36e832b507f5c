/*
 * Loads the next message page when the list scrolls to its end, unless the footer is in the reload
 * state, which waits for a retry click instead.
 */
package unnamed;

import com.telnonor.activity.MyMessageActivity;

public final class MyMessageBottomListener implements ScrollEndListener {
	private MyMessageActivity activity;

	public MyMessageBottomListener(MyMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollEnd() {
		if (activity.getFooterLoader().state != PageState.Reload) {
			activity.loadMore();

		}
	}

}
