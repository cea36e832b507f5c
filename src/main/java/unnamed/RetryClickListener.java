/*
 * When the footer's reload control is tapped, steps the page request back one page and calls
 * loadNextPage, which advances it again. The page that failed is therefore requested once more.
 */
package unnamed;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    private ActivityListFragment fragment;

    RetryClickListener(ActivityListFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        this.fragment.pageRequest.previousPage();
        this.fragment.loadNextPage();
    }
}
