/*
 * Scroll-end handler for NewsListFragment: loads the next page unless the page shows a reload
 * prompt awaiting a tap.
 */
package unnamed;

final class LoadMoreListener2 implements ScrollEndListener {
    private NewsListFragment fragment;

    LoadMoreListener2(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollEnd() {
        if (fragment.loadingView.state != PageState.Reload) {
            fragment.loadMore();
        }
    }
}
