/*
 * Polls the image grid every 100 ms through the fragment's handler. It continues until every item
 * has a child view and the value from AppUtils.lastVisiblePosition is at least the fragment's
 * count, then stops rescheduling.
 */
package unnamed;

final class ScrollCheckRunnable3 implements Runnable {
    private ImageSearchFragment fragment = null;

    ScrollCheckRunnable3(ImageSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.gridView.getChildCount() >= fragment.photoAdapter.getCount()) {
            int position = AppUtils.lastVisiblePosition(fragment.refreshGridView, fragment.count);
            if (position < fragment.count || position < 0) {
                //延时检测
                fragment.handler.postDelayed(fragment.scrollRunnable, 100);
            }
        } else {
            //延时检测
            fragment.handler.postDelayed(fragment.scrollRunnable, 100);
        }
    }
}
