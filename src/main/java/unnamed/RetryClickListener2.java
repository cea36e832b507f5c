/*
 * Retry tap for NewsListFragment: previousPage followed by loadMore requests the failed page
 * again, because loadMore calls nextPage.
 */
package unnamed;

import android.view.View;

final class RetryClickListener2 implements View.OnClickListener {
    private NewsListFragment fragment;

    RetryClickListener2(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.request.previousPage();
        fragment.loadMore();
    }

}
