/*
 * Polls every 100 ms until the list has laid out a child view for every header, row and footer.
 * Each time it falls short, the list's height grows by 10000 and the check repeats. Once every
 * child is laid out, the pull-to-refresh view's height is set to the fragment's count.
 */
package unnamed;

final class ScrollCheckRunnable implements  Runnable {
	private FansRankFragment fragment;
	
	ScrollCheckRunnable(FansRankFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void run() {
		int allViewsCount = fragment.fansAdapter.getCount()+ fragment.listView.getHeaderViewsCount() + fragment.listView.getFooterViewsCount();
		int currentVisibleCount = fragment.listView.getChildCount();
		if(currentVisibleCount < allViewsCount) {
			AppUtils.setHeight(fragment.listView, fragment.listView.getHeight() + 10000);
			fragment.handler.postDelayed(fragment.scrollCheckRunnable, 100);
		} else {
			AppUtils.setHeight(fragment.pullRefresh, fragment.count);
		}
	}
}
