/*
 * Keeps the discover tab's title buttons and statistics in step with the pager. Selecting page 0
 * refreshes the ranking page, shows the rank button and hides the store button. Any other page
 * does the reverse. Each branch logs its own page-view event.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

final class DiscoverPageListener implements ViewPager.OnPageChangeListener {
    private DiscoverFragment fragment;

    DiscoverPageListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    public final void onPageScrolled(int position, float arg1, int arg2) {
    }

    public final void onPageSelected(final int position) {
        if(position == 0) {
            // The ranking page is refreshed each time it is reselected; a missing fragment is
            // skipped.
            if(this.fragment.rankFragment != null) {
                this.fragment.rankFragment.refreshFragments();
            }

            this.fragment.rankButton.setVisibility(View.VISIBLE);
            this.fragment.storeButton.setVisibility(View.GONE);
            PageStatTracker.onEvent(this.fragment.getActivity(), "discover_rank_page");
        } else {
            this.fragment.rankButton.setVisibility(View.GONE);
            this.fragment.storeButton.setVisibility(View.VISIBLE);
            PageStatTracker.onEvent(this.fragment.getActivity(), "discover_store_page");
        }

    }

    public final void onPageScrollStateChanged(int arg0) {
    }
}
