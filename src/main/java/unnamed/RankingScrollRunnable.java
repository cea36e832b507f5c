/*
 * Polls a ranking list until every row has a laid-out child view. It then runs one scroll check on
 * the pull-to-refresh wrapper, using the height of the fragment's scroll view.
 */
package unnamed;

import com.telnonor.fragment.RankingChildFragment;

public final class RankingScrollRunnable implements Runnable {
    private RankingChildFragment fragment;

    public RankingScrollRunnable(RankingChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Headers and footers count as children, so 20 items with one header and one footer need
        // 22 children.
        if (RankingChildFragment.getListView(fragment).getChildCount() >= RankingChildFragment.getAdapter(fragment).getCount()
                + RankingChildFragment.getListView(fragment).getHeaderViewsCount()
                + RankingChildFragment.getListView(fragment).getFooterViewsCount()) {
            // All rows are laid out, so the refresh wrapper takes the height of its scroll area.
            AppUtils.postScrollCheck(RankingChildFragment.getRefreshListView(fragment), RankingChildFragment.getScrollView(fragment).getHeight());
        } else {
            // While rows are still missing, the list is checked with its height plus a margin, and
            // the fragment's refresh runnable is scheduled again in 100 ms.
            AppUtils.postScrollCheck(RankingChildFragment.getListView(fragment), RankingChildFragment.getListView(fragment).getHeight() + 10000);
            RankingChildFragment.getHandler(fragment).postDelayed(RankingChildFragment.getRefreshRunnable(fragment), 100);
        }
    }
}
