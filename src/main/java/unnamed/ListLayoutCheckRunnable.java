/*
 * Stretches a topic list until its child count reaches all rows plus headers and footers, then
 * sets the pull-to-refresh view to the fragment's count as height.
 */
package unnamed;

final class ListLayoutCheckRunnable implements Runnable {
	private TopicListFragment fragment;

	ListLayoutCheckRunnable(TopicListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		if (fragment.listView.getChildCount() < fragment.adapter.getCount()
				+ fragment.listView.getHeaderViewsCount() + fragment.listView.getFooterViewsCount()) {// 还没满屏幕.
			AppUtils.setViewHeight(fragment.listView, fragment.listView.getHeight() + 10000);
			// Posts the fragment's scrollRunnable to check again after 100 ms.
			fragment.handler.postDelayed(fragment.scrollRunnable, 100);
		} else {
			AppUtils.setViewHeight(fragment.pullToRefresh, fragment.count);
		}
	}
}
