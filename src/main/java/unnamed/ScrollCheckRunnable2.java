/*
 * Polling step posted by NewsListCallback. Once the list has a child view for every row, header
 * and footer (10 rows plus 1 header needs 11), it calls scrollBy on the refresh view with the
 * fragment's count. Otherwise it calls scrollBy on the list again and reposts itself after 100 ms.
 */
package unnamed;

final class ScrollCheckRunnable2 implements Runnable {
    private NewsListFragment fragment;

    ScrollCheckRunnable2(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int listViewChildCount = fragment.listView.getChildCount();
        int adapterCount = fragment.adapter.getCount();
        int headerViewsCount = fragment.listView.getHeaderViewsCount();
        int fotterViewCount = fragment.listView.getFooterViewsCount();
        // 所有条目都已显示时停止，否则继续增加高度并稍后再检查
        if (listViewChildCount >= adapterCount + headerViewsCount + fotterViewCount)
            AppUtils.scrollBy(fragment.refreshListView, fragment.count);
        else {
            AppUtils.scrollBy(fragment.listView, fragment.listView.getHeight() + 10000);
            fragment.handler.postDelayed(fragment.scrollCheck, 100);
        }
    }
}
