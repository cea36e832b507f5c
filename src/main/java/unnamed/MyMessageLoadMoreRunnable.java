package unnamed;

import com.telnonor.activity.MyMessageActivity;

public final class MyMessageLoadMoreRunnable implements Runnable {
	private MyMessageActivity activity;

	public MyMessageLoadMoreRunnable(MyMessageActivity activity) {
		this.activity = activity;
	}
	/**
	 * If every item, header and footer has a view (10 + 1 + 1 = 12 children), the refresh list is
	 * fixed at 300. Otherwise the list grows and the check repeats after 100 ms.
	 */
	@Override
	public void run() {
		if (MyMessageActivity.getListView(activity).getChildCount() >= MyMessageActivity.getAdapter(activity).getCount()
				+ MyMessageActivity.getListView(activity).getHeaderViewsCount() + MyMessageActivity.getListView(activity).getFooterViewsCount()) {
			AppHelper.setViewHeight(MyMessageActivity.getRefreshListView(activity), 300);
		}

		else {

			AppHelper.setViewHeight(MyMessageActivity.getListView(activity), MyMessageActivity.getListView(activity).getHeight() + 10000);
			MyMessageActivity.getHandler(activity).postDelayed(MyMessageActivity.getAddListenerTask(activity), 100);
		}

	}

}
