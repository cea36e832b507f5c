/*
 * Forwards a pull-from-start gesture on the goods grid to GoodsFragment.refresh. That method
 * either ends the pull at once while a load-more runs, or requests page 1 to replace the items.
 */
package unnamed;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.HeaderGridView;

final class GoodsRefreshListener implements PullToRefreshBase.OnRefreshListener<HeaderGridView> {
    private GoodsFragment fragment;
    GoodsRefreshListener(GoodsFragment goodsfragment) {
        fragment = goodsfragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<HeaderGridView> pulltorefreshbase) {
        fragment.refresh();
    }
}
