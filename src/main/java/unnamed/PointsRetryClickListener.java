/*
 * Retry tap: steps the request back one page, then loadMore advances it again, fetching the failed
 * page once more.
 */
package unnamed;

import android.view.View;

final class PointsRetryClickListener implements View.OnClickListener {

    private MyContributionFragment fragment;

    PointsRetryClickListener(MyContributionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.request.previousPage();
        fragment.loadMore();
    }

}
