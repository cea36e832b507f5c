/*
 * Supplies tab fragments and their titles to a view pager from a replaceable list.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public final class TabPagerAdapter2 extends FragmentPagerAdapter {
    private List<? extends BaseTabFragment> fragments;

    public TabPagerAdapter2(FragmentManager fm, List<? extends BaseTabFragment> fragments) {

        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero pages, so no page is requested before fragments are
        // set.
        return this.fragments != null && this.fragments.size() > 0 ? 
        		fragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
       return this.fragments.get(position).getTitle();
    }

    /**
     * Replaces the list and notifies the pager so it reads the count and titles again.
     */
    public void setFragments(List<? extends BaseTabFragment> fragments) {
        this.fragments = fragments;
        this.notifyDataSetChanged();
    }
}
