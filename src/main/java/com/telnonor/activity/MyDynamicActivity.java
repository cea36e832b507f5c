/*
 * Shows the user's activity as two tabs, topics and comments, in a ViewPager linked to a
 * PagerSlidingTabStrip. onCreate creates each fragment only if its field is still null, adds them
 * in that order to the list paged by TabPagerAdapter2, and then connects the strip to the pager.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.telnonor.control.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.CommentFragment;
import unnamed.TabPagerAdapter2;
import unnamed.TopicFragment;

public class MyDynamicActivity extends WoBaseFragmentActivity {
	private PagerSlidingTabStrip tabStrip;
	private ViewPager viewPager;
	private TabPagerAdapter2 pagerAdapter;
	private List<BaseFragment> fragments = new ArrayList<BaseFragment>();
	private TopicFragment topicFragment = null;
	private CommentFragment commentFragment = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content_page);

		initViews();
		hideExtraViews();
		setTitleText(getResources().getString(R.string.label_title_my_dynamic));

		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.pager_strip);
		viewPager = (ViewPager) findViewById(R.id.view_pager);

		fragments.clear();
		if (topicFragment == null) {
			topicFragment = TopicFragment.newInstance(context, "话题");
		}

		if (commentFragment == null) {
			commentFragment = CommentFragment.newInstance(context, "评论");
		}

		// The order of these adds sets the tab order: the topic tab first, the comment tab second.
		fragments.add(topicFragment);
		fragments.add(commentFragment);

		pagerAdapter = new TabPagerAdapter2(
				getSupportFragmentManager(), fragments);

		viewPager.setAdapter(pagerAdapter);
		tabStrip.setViewPager(viewPager);
	}
}
