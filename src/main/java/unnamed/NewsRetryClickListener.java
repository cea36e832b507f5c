/*
 * Retry tap on the news footer: stepping the request back one page lets loadMore, which advances a
 * page, reissue the page that failed.
 */
package unnamed;

import android.view.View;

final class NewsRetryClickListener implements View.OnClickListener {
    private NewsListFragment2 fragment;

    NewsRetryClickListener(NewsListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.pagingParams.previousPage();
        fragment.loadMore();
    }
}
