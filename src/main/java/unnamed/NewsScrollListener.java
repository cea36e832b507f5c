/*
 * Loads the next news page when the list scrolls to its end, except while the footer offers a
 * reload, so a failed page waits for a tap.
 */
package unnamed;

final class NewsScrollListener implements ScrollEndListener {
    private NewsListFragment2 fragment;

    NewsScrollListener(NewsListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollEnd() {
        if (fragment.footerHelper.state != PageState.Reload) {
            fragment.loadMore();
        }
    }
}
