/*
 * Asks the star grid for its next page whenever scrolling reaches the end; loadMore itself drops
 * calls while a load runs.
 */
package unnamed;

/**
 * 加载更多监听器
 */
final class ScrollLoadListener2 implements ScrollEndListener {
    private StarGridFragment fragment = null;

    ScrollLoadListener2(StarGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollEnd() {
        fragment.loadMore();
    }
}
