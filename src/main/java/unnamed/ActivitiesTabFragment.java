/*
 * Builds the activities tab by inflating the shared main-tab layout, filling a child pager with a
 * single list page and binding the tab bar to that pager. Page selections go to
 * ActivitiesPageListener for statistics. The tab bar and title container are then hidden, so the
 * list fills the tab. The list page is created once and kept in a field, so later view rebuilds
 * reuse the same page instance.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnonor.control.ChildViewPager;
import com.telnonor.control.TopTab;

import java.util.ArrayList;
import java.util.List;

public final class ActivitiesTabFragment extends BaseTabFragment {
    private TextView titleView;
    private TopTab tabBar;
    private RelativeLayout container;
    private ChildViewPager viewPager;
    private TabPagerAdapter2 pagerAdapter;
    /**
     * Shared with the pager adapter. It is cleared and refilled on every createViews, so a rebuilt
     * view holds exactly one page and never accumulates duplicates.
     */
    private List<BaseTabFragment> pages = new ArrayList();
    private ActivityListFragment listFragment;

    public static ActivitiesTabFragment newInstance(String title) {
        ActivitiesTabFragment fragment = new ActivitiesTabFragment();
        fragment.title = title;
        return fragment;
    }

    public final View createViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_main_tab, container, false);
        this.titleView = (TextView)this.rootView.findViewById(R.id.common_page_title_text);
        this.tabBar = (TopTab)this.rootView.findViewById(R.id.main_tab_pabbar);
        this.container = (RelativeLayout)this.rootView.findViewById(R.id.common_page_title_container);
        this.viewPager = (ChildViewPager)this.rootView.findViewById(R.id.main_tab_pager);
        // The adapter receives the list while it is still empty. The setFragments call below
        // pushes the filled list once the page has been added.
        this.pagerAdapter = new TabPagerAdapter2(this.getChildFragmentManager(), this.pages);
        this.titleView.setVisibility(View.VISIBLE);
        this.titleView.setText("活动");
        this.pages.clear();
        // The page is created only on the first build, so a rebuilt view keeps the same list
        // fragment and its loaded data.
        if(this.listFragment == null) {
            this.listFragment = ActivityListFragment.newInstance("活动");
        }

        this.pages.add(this.listFragment);
        this.pagerAdapter.setFragments(this.pages);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabBar.setViewPager(this.viewPager);
        // Must be set after setViewPager, so the tab bar forwards page changes from the pager it
        // is now bound to.
        this.tabBar.setDelegatePageListener(new ActivitiesPageListener(this));
        this.viewPager.setCurrentItem(0);
        this.tabBar.setVisibility(View.GONE);
        this.container.setVisibility(View.GONE);
        return this.rootView;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
