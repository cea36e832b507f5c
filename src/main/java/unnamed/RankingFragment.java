/*
 * Ranking screen built as a tab strip over a view pager whose only page is one
 * RankingChildFragment for all stars. The child is created once and kept in a field, so rebuilding
 * the view reuses it. refreshFragments asks each child to reload according to the current user
 * session, then clears the session's rank refresh flag.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telnonor.control.ChildViewPager;
import com.telnonor.control.PagerSlidingTabStrip;
import com.telnonor.fragment.RankingChildFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 榜单fragment
 */
public final class RankingFragment extends BaseFragment {

    private LinearLayout containerLayout;
    private PagerSlidingTabStrip tabStrip;
    private ChildViewPager viewPager;

    private TabPagerAdapter2 pagerAdapter;

    /**
     * Rebuilt on each createViews; every entry is a RankingChildFragment, which refreshFragments
     * relies on when it casts.
     */
    private List<BaseFragment> fragments = new ArrayList<BaseFragment>();
    private RankingChildFragment allFragment = null;

    public static RankingFragment newInstance(String title) {
        RankingFragment f = new RankingFragment();
        f.title = title;

        return f;
    }
    
    @Override
    public final View createViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ranking, container, false);
        tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.home_top_tabs);
        viewPager = (ChildViewPager) rootView.findViewById(R.id.view_pager);

        pagerAdapter = new TabPagerAdapter2(getChildFragmentManager(), fragments);

        containerLayout = (LinearLayout) rootView.findViewById(R.id.home_top_container);
        // Hidden from view, while the tab strip is still bound to the pager below.
        containerLayout.setVisibility(View.GONE);

        // Cleared before adding so that recreating the view does not list the same child twice.
        fragments.clear();

        if (allFragment == null) {
            allFragment = RankingChildFragment.newInstance("全部", 0);
        }

        fragments.add(allFragment);

        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);

        tabStrip.setViewPager(viewPager);
        return rootView;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    public final void refreshFragments() {
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                // A child is skipped only when its fans id equals the current user's and the user
                // is not logged in; every other child reloads.
                if (!((RankingChildFragment) fragments.get(i)).getFansId().equals(UserSession.getCurrentUser().getFansid()) || UserSession.getCurrentUser().isLoggedIn()) {
                    ((RankingChildFragment) fragments.get(i)).refresh();
                }
            }
            // Cleared after the loop, also when the list is empty.
            UserSession.getCurrentUser().setRefreshStarRank(false);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
