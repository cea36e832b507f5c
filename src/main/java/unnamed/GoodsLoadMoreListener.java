/*
 * Calls GoodsFragment.loadMore each time the scroll view reports its end, except while
 * stateHelper's state is PageState.Reload.
 */
package unnamed;

final class GoodsLoadMoreListener implements ScrollEndListener {
    private GoodsFragment fragment;
    GoodsLoadMoreListener(GoodsFragment goodsfragment) {
        fragment = goodsfragment;
    }

    @Override
    public final void onScrollEnd() {
        if (fragment.stateHelper.state != PageState.Reload)
            fragment.loadMore();
    }
}
