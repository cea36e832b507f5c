/*
 * Retry tap on the star grid: stepping back one page and calling loadMore reissues the failed
 * page. For example, page 2 with size 20 and 20 items goes to page 1, passes the check and returns
 * to page 2.
 */
package unnamed;

import android.view.View;

/**
 * 加载更多点击事件
 */
final class StarGridRetryClickListener implements View.OnClickListener {

    private StarGridFragment fragment = null;

    StarGridRetryClickListener(StarGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.pagingState.previousPage();
        fragment.loadMore();
    }
}
