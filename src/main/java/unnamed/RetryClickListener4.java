/*
 * Retry tap on the image search footer: the search request steps back one page, then the
 * fragment's loadMore is called.
 */
package unnamed;

import android.view.View;

/**
 * 加载更多点击事件
 */
final class RetryClickListener4 implements View.OnClickListener {
    private ImageSearchFragment fragment = null;

    RetryClickListener4(ImageSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.searchRequest.previousPage();
        fragment.loadMore();
    }
}
