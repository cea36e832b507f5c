/*
 * Fragment showing two list fragments under a top tab bar in a child view pager: a fans list first
 * and a news list second. newInstance only stores the title. createViews inflates the layout,
 * fills the shared fragments list, and wires the adapter, tab bar and page-selection tracking. The
 * child fragments are created once and kept in fields, so recreating the views reuses them.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnonor.control.ChildViewPager;
import com.telnonor.control.TopTab;

import java.util.ArrayList;
import java.util.List;

public final class TabbedListFragment extends BaseFragment
{
    private TopTab tabBar;
    private ChildViewPager viewPager;
    private TabPagerAdapter2 pagerAdapter;
    private List<BaseFragment> fragments = new ArrayList();

    private FansListFragment followFragment;
    private NewsListFragment2 allFragment;

    public static TabbedListFragment newInstance(String title)
    {
        TabbedListFragment fragment = new TabbedListFragment();
        fragment.title = title;
        return fragment;
    }

    @Override
    public final View createViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        this.rootView = inflater.inflate(2130903126, container, false);
        this.tabBar = ((TopTab)this.rootView.findViewById(2131296360));
        this.viewPager = ((ChildViewPager)this.rootView.findViewById(2131296361));
        // The adapter is built over the fragments list and is handed the same list again by
        // setFragments once it is filled.
        this.pagerAdapter = new TabPagerAdapter2(getChildFragmentManager(), this.fragments);

        // Clearing first keeps exactly two entries when createViews runs again on the same
        // instance.
        this.fragments.clear();

        if(this.followFragment== null){
        	this.followFragment = FansListFragment.newInstance("\u5173\u6ce8\u7684");
        }
        if(this.allFragment== null){
        	this.allFragment = NewsListFragment2.newInstance("\u5168\u90e8");
        }

        this.fragments.add(this.followFragment);
        this.fragments.add(this.allFragment);
        this.pagerAdapter.setFragments(this.fragments);

        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabBar.setViewPager(this.viewPager);
        this.tabBar.setDelegatePageListener(new TabPageListener(this));
        this.viewPager.setCurrentItem(0);

        return this.rootView;
    }


    @Override
    public final String getTitle()
    {
        return this.title;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
}
