/*
 * Triggers ScrollEndListener.onScrollEnd when a list stops scrolling with its final item on
 * screen. This lets callers load more data.
 */
package unnamed;

import android.widget.AbsListView;

public final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    private ScrollEndListener loadMoreListener;

    public LoadMoreScrollListener(ScrollEndListener scrollEndListener) {
        this.loadMoreListener = scrollEndListener;
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
        // Idle and the last item is visible
        if (i == 0 && absListView.getLastVisiblePosition() == absListView.getCount() - 1 && this.loadMoreListener != null) {
            this.loadMoreListener.onScrollEnd();
        }
    }

    @Override
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }
}
