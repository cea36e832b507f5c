package unnamed;

import com.telnonor.activity.MyMessageCommentToMeActivity;

public final class MyMessageCommentBottomListener implements ReadyCallback {
	private MyMessageCommentToMeActivity activity;

	public MyMessageCommentBottomListener(MyMessageCommentToMeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Scrolling to the bottom loads more unless the footer is in the Reload state.
	 */
	@Override
	public void onBottom() {
		if (MyMessageCommentToMeActivity.getFooterLoader(activity).state != PageState.Reload) {
			activity.loadMore();

		}

	}

}
