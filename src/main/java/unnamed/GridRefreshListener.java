/*
 * Forwards a pull-to-refresh gesture on the image search grid to the fragment's refresh method.
 * The grid view passed in is not used, so all reload logic lives in the fragment.
 */
package unnamed;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

final class GridRefreshListener implements PullToRefreshBase.OnRefreshListener<GridView> {

    private ImageSearchFragment fragment = null;

    GridRefreshListener(ImageSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<GridView> refreshView) {
        fragment.refresh();
    }

}
