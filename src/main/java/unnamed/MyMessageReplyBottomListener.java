package unnamed;

import com.telnonor.activity.MyMessageReplyToMeActivity;

public final class MyMessageReplyBottomListener implements ReadyCallback {
	private MyMessageReplyToMeActivity activity;

	public MyMessageReplyBottomListener(MyMessageReplyToMeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Scrolling to the bottom loads more unless the footer is in the Reload state.
	 */
	@Override
	public void onBottom() {
		if (MyMessageReplyToMeActivity.getFooterLoader(activity).state != PageState.Reload) {
			activity.loadMore();
		}

	}

}
