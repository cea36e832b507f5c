/*
 * Builds the discover tab: a child pager with a ranking page at index 0 and a store web page at
 * index 1, a tab bar bound to the pager, and two title-bar buttons. DiscoverPageListener keeps the
 * buttons' visibility in step with the selected page. Both pages are created once and kept in
 * package-visible fields, which DiscoverPageListener, RuleClickListener and StoreClickListener
 * read. refreshRankPage lets outside code refresh the ranking only while it is the visible page.
 * The lifecycle overrides only add logging or defer to the superclass.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telnonor.control.ChildViewPager;
import com.telnonor.control.TopTab;

import java.util.ArrayList;
import java.util.List;

public final class DiscoverFragment extends BaseTabFragment {
    private TopTab tabBar;
    /**
     * Package-visible so that DiscoverPageListener can swap the two buttons' visibility when the
     * page changes.
     */
    LinearLayout rankButton;
    LinearLayout storeButton;
    ChildViewPager viewPager;
    private TabPagerAdapter2 pagerAdapter;
    private List<BaseTabFragment> pages = new ArrayList();
    RankingFragment rankFragment;
    WebViewFragment storeFragment;

    public static DiscoverFragment newInstance(String title) {
        DiscoverFragment discoverFragment = new DiscoverFragment();
        discoverFragment.title = title;
        return discoverFragment;
    }

    public final View createViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_main_tab, container, false);
        this.tabBar = (TopTab)this.rootView.findViewById(R.id.main_tab_pabbar);
        this.rankButton = (LinearLayout)this.rootView.findViewById(R.id.common_title_rightBtn_rank);
        this.storeButton = (LinearLayout)this.rootView.findViewById(R.id.common_title_rightBtn_store);
        this.viewPager = (ChildViewPager)this.rootView.findViewById(R.id.main_tab_pager);
        this.pagerAdapter = new TabPagerAdapter2(this.getChildFragmentManager(), this.pages);
        // Sets the button state for page 0 directly, matching the setCurrentItem(0) below without
        // depending on a page-selected callback.
        this.rankButton.setVisibility(View.VISIBLE);
        this.storeButton.setVisibility(View.GONE);
        // Clearing the list before re-adding keeps exactly two pages, in rank-then-store order,
        // when the view is rebuilt.
        this.pages.clear();
        // Pages are created only when absent, so a rebuilt view reuses the existing ranking and
        // store fragments.
        if(this.rankFragment == null) {
            this.rankFragment = RankingFragment.newInstance("排行榜");
        }

        if(this.storeFragment == null) {
            this.storeFragment = WebViewFragment.getInstance("明星商城");
        }

        this.pages.add(this.rankFragment);
        this.pages.add(this.storeFragment);
        this.pagerAdapter.setFragments(this.pages);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabBar.setViewPager(this.viewPager);
        // Page changes reach the listener through the tab bar, which is why setViewPager must come
        // first.
        this.tabBar.setDelegatePageListener(new DiscoverPageListener(this));
        this.rankButton.setOnClickListener(new RuleClickListener(this));
        this.storeButton.setOnClickListener(new StoreClickListener(this));
        this.viewPager.setCurrentItem(0);
        return this.rootView;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void refreshRankPage() {
        // Does nothing until the pager has child views, and does nothing while the store page is
        // showing.
        if(this.viewPager != null && this.viewPager.getChildCount() != 0) {
            if(this.viewPager.getCurrentItem() == 0) {
                if(this.rankFragment != null) {
                    this.rankFragment.refreshFragments();
                }

            }
        }
    }

    public final void onAttach(Activity activity) {
        Log.d("DiscoverFragment", "onAttach()");
        super.onAttach(activity);
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final void onDestroy() {
        Log.d("DiscoverFragment", "onDestroy()");
        super.onDestroy();
    }

    public final void onDetach() {
        Log.d("DiscoverFragment", "onDetach()");
        super.onDetach();
    }

    public final void onPause() {
        super.onPause();
    }

    public final void onResume() {
        super.onResume();
    }
}
