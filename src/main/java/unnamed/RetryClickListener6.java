/*
 * Retry handler for the goods reload view. It steps the request back one page, and loadMore then
 * advances it again, so the failed page is requested once more.
 */
package unnamed;

import android.view.View;

final class RetryClickListener6 implements View.OnClickListener {
    private GoodsFragment fragment;
    RetryClickListener6(GoodsFragment goodsfragment) {
        fragment = goodsfragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.request.previousPage();
        fragment.loadMore();
    }
}
