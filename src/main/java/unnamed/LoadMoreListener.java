/*
 * Forwards the list's scroll-to-end event to loadNextPage, except while the footer is in the
 * Reload state. A failed page therefore waits for a retry tap instead of reloading on scroll.
 */
package unnamed;

final class LoadMoreListener implements ScrollEndListener {
    private ActivityListFragment fragment;

    LoadMoreListener(ActivityListFragment fragment) {
        this.fragment = fragment;
    }

    public final void onScrollEnd() {
        if(this.fragment.footerHelper.state != PageState.Reload) {
            this.fragment.loadNextPage();
        }
    }
}
