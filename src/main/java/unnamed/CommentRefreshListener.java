/*
 * Pull-to-refresh handler: it sets refreshing before requestData, so CommentListCallback replaces
 * the list with page 1 and skips the footer spinner.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

final class CommentRefreshListener implements
        OnRefreshListener<ListView> {
    private CommentFragment fragment;

    CommentRefreshListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.refreshing = true;
        fragment.requestData();
    }
}
