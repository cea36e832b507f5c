/*
 * Scroll-end handler for MyContributionFragment: pages forward except while the footer shows the
 * reload prompt, which needs a tap instead.
 */
package unnamed;

final class PointsLoadMoreListener implements ScrollEndListener {

    private MyContributionFragment fragment;

    PointsLoadMoreListener(MyContributionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollEnd() {
        if (fragment.loadingView.state != PageState.Reload) {
            fragment.loadMore();
        }
    }

}
