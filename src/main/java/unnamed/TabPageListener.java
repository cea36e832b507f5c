/*
 * Records a page-view event for the two-tab list. Selecting position 0 tracks
 * "square_guanzhu_page", and any other position tracks "square_all_page". Scroll callbacks are
 * ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

final class TabPageListener
implements ViewPager.OnPageChangeListener
{
    private TabbedListFragment owner;

    TabPageListener(TabbedListFragment outer)
    {
        owner = outer;
    }

    @Override
    public final void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels)
    {
    }

    @Override
    public final void onPageSelected(int position)
    {
        if (position == 0)
            PageStatTracker.trackEvent(owner.getActivity(), "square_guanzhu_page");
        else
            PageStatTracker.trackEvent(owner.getActivity(), "square_all_page");
    }
}
