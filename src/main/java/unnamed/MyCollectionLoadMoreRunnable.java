/*
 * Repeatedly grows the collection list until every row, header and footer exists as a child view,
 * then sizes the pull-to-refresh list to the scroll view's height.
 */
package unnamed;

import com.telnonor.activity.MyCollectionActivity;

public final class MyCollectionLoadMoreRunnable implements Runnable {
	private MyCollectionActivity activity;

	public MyCollectionLoadMoreRunnable(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The check needs rows plus headers plus footers; for example, 20 rows with 1 header and 1
		// footer needs 22 children.
		if (MyCollectionActivity.getListView(activity).getChildCount() >= MyCollectionActivity.getAdapter(activity).getCount()
				+ MyCollectionActivity.getListView(activity).getHeaderViewsCount() + MyCollectionActivity.getListView(activity).getFooterViewsCount()) {
			AppUtils.setViewHeight(MyCollectionActivity.getRefreshList(activity), MyCollectionActivity.getScrollView(activity).getHeight());
		} else {
			AppUtils.setViewHeight(MyCollectionActivity.getListView(activity), MyCollectionActivity.getListView(activity).getHeight() + 10000);
			// While children are missing, the list gets 10000 more height and the activity's
			// delayed task is posted to run after 100 ms.
			MyCollectionActivity.getHandler(activity).postDelayed(MyCollectionActivity.getDelayedTask(activity), 100);
		}
		
	}

}
