/*
 * Shows the user's contribution as two MyContributionFragment tabs, weekly and cumulative, in a
 * ViewPager linked to a PagerSlidingTabStrip. onCreate creates each fragment only if its field is
 * still null, using index 0 for the week and 1 for the total. It puts them in order into the list
 * that TabPagerAdapter2 pages through and then connects the strip to the pager.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.telnonor.control.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.MyContributionFragment;
import unnamed.TabPagerAdapter2;

public class MyContributionActivity extends WoBaseFragmentActivity {
	private PagerSlidingTabStrip tabStrip;
	private ViewPager viewPager;
	private TabPagerAdapter2 pagerAdapter;
	private List<BaseFragment> fragments = new ArrayList<BaseFragment>();
	private MyContributionFragment weekFragment = null;
	private MyContributionFragment totalFragment = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content_page);

		initViews();
		hideExtraViews();
		setTitleText(getResources().getString(R.string.label_title_my_contribution));

		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.pager_strip);
		viewPager = (ViewPager) findViewById(R.id.view_pager);

		fragments.clear();
		if (weekFragment == null) {
			weekFragment = MyContributionFragment.newInstance(
					context, "本周贡献", 0);
		}

		if (totalFragment == null) {
			totalFragment = MyContributionFragment.newInstance(
					context, "累计贡献", 1);
		}

		// The order of these adds sets the tab order: weekly first, cumulative second.
		fragments.add(weekFragment);
		fragments.add(totalFragment);

		pagerAdapter = new TabPagerAdapter2(
				getSupportFragmentManager(), fragments);

		// The adapter is set on the pager before the strip is connected to it.
		viewPager.setAdapter(pagerAdapter);
		tabStrip.setViewPager(viewPager);
	}
}
