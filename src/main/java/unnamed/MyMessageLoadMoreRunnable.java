/*
 * Grows the message list until all rows, headers and footers exist as children, then sets the
 * pull-to-refresh list's height to 300.
 */
package unnamed;

import com.telnonor.activity.MyMessageActivity;

public final class MyMessageLoadMoreRunnable implements Runnable {
	private MyMessageActivity activity;

	public MyMessageLoadMoreRunnable(MyMessageActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		if (activity.getListView().getChildCount() >= activity.getAdapter().getCount()
				+ activity.getListView().getHeaderViewsCount() + activity.getListView().getFooterViewsCount()) {
			AppUtils.setViewHeight(activity.getRefreshListView(), 300);
		}

		else {

			// Until then, the list gets 10000 more height and the add-listener task is posted
			// again after 100 ms; for example, 30 rows with 1 header and 1 footer needs 32
			// children.
			AppUtils.setViewHeight(activity.getListView(), activity.getListView().getHeight() + 10000);
			activity.getHandler().postDelayed(activity.getAddListenerTask(), 100);
		}

	}

}
