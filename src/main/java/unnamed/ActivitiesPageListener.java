/*
 * Logs a page-view statistics event each time the activities pager settles on a page. Page 0
 * reports one event name and every other index reports a second one. Scroll progress and
 * scroll-state callbacks are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

final class ActivitiesPageListener implements ViewPager.OnPageChangeListener {
    private ActivitiesTabFragment fragment;

    ActivitiesPageListener(ActivitiesTabFragment fragment) {
        this.fragment = fragment;
    }

    public final void onPageScrolled(int position, float arg1, int arg2) {
    }

    public final void onPageSelected(final int position) {
        if(position == 0) {
            PageStatTracker.onEvent(this.fragment.getActivity(), "fuli_activities_page");
        } else {
            PageStatTracker.onEvent(this.fragment.getActivity(), "fuli_zhibo_page");
        }

    }

    public final void onPageScrollStateChanged(int arg0) {
    }
}
