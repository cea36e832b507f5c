package unnamed;

import com.telnonor.activity.MyMessageActivity;

public final class MyMessageBottomListener implements ReadyCallback {
	private MyMessageActivity activity;

	public MyMessageBottomListener(MyMessageActivity activity) {
		this.activity = activity;
	}

	/**
	 * Pages on at the bottom, unless the footer waits in the Reload state.
	 */
	@Override
	public void onBottom() {
		if (MyMessageActivity.getFooterLoader(activity).state != PageState.Reload) {
			activity.loadMore();

		}
	}

}
