/*
 * Shows a row of three tabs linked to a ViewPager. setViewPager requires the adapter, routes page
 * changes to a PageChangeDelegate created with this view, and copies the first three page titles
 * into the tabs. A tab click stores the tab's tag as selectedIndex, restyles the titles and
 * indicators, and moves the pager to that page. selectTab selects a tab in code by simulating a
 * click, and the static accessors let code that holds only a reference read or set selectedIndex
 * without restyling.
 */
package com.telnonor.control;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivarix.wofansclient.R;

import unnamed.ListStateProvider;
import unnamed.PageChangeDelegate;

public class TopTab extends LinearLayout implements View.OnClickListener {
	private RelativeLayout tab0, tab1, tab2;
	private ImageView indicator0, indicator1, indicator2;
	private TextView title0, title1, title2;
	private int selectedIndex = 0;
	private ViewPager viewPager;
	private int pageCount;
	
	/**
	 * Title colours for unselected and selected tabs, loaded from color resources.
	 */
	private int normalColor = 0, selectedColor = 0;

	/**
	 * The tab clicked last; it is made non-clickable so clicking it again does nothing, and it is
	 * made clickable again when another tab is chosen.
	 */
	private View selectedView;
	public ViewPager.OnPageChangeListener delegatePageListener;
	private ListStateProvider tabClickListener;
	
	public TopTab(Context context) {
		super(context);
	}
	/**
	 * Only this constructor inflates the layout and finds the child views; the single-argument
	 * constructor leaves them all null.
	 */
	public TopTab(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		setOrientation(VERTICAL);
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		setLayoutParams(param);
		
		normalColor = context.getResources().getColor(
				R.color.top_tab_normal_color);
		selectedColor = context.getResources().getColor(
				R.color.top_tab_selected_color);

		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.top_tab, this);
		tab0 = (RelativeLayout) findViewById(R.id.re_tab_0);
		tab1 = (RelativeLayout) findViewById(R.id.re_tab_1);
		tab2 = (RelativeLayout) findViewById(R.id.re_tab_2);

		indicator0 = (ImageView) findViewById(R.id.iv_indicite_0);
		indicator1 = (ImageView) findViewById(R.id.iv_indicite_1);
		indicator2 = (ImageView) findViewById(R.id.iv_indicite_2);
		
		// Each tag is the page index that onClick reads back.
		tab0.setTag(0);
		tab1.setTag(1);
		tab2.setTag(2);

		title0 = (TextView) findViewById(R.id.tv_title_0);
		title1 = (TextView) findViewById(R.id.tv_title_1);
		title2 = (TextView) findViewById(R.id.tv_title_2);

		tab0.setOnClickListener(this);
		tab1.setOnClickListener(this);
		tab2.setOnClickListener(this);

		// Styles tab 0 as selected, since selectedIndex starts at 0.
		updateTabStyles();
	}
	

	public static int getSelectedIndex(TopTab instance) {
		return instance.selectedIndex;
	}

	public static int setSelectedIndex(TopTab instance, int selectedIndex) {
		instance.selectedIndex = selectedIndex;
		return selectedIndex;
	}

	private void bindTitles() {
		// The adapter must return a non-null title for every page, because each title is converted
		// with toString.
		pageCount = viewPager.getAdapter().getCount();
		String[] titles = new String[pageCount];
        for(int i=0;i<pageCount;i++){
            titles[i] = viewPager.getAdapter().getPageTitle(i).toString();
        }
        
		int count = titles.length;
		if (count > 0) {
			title0.setText(titles[0]);
		}
		if (count >= 2) {
			title1.setText(titles[1]);
		}
		if (count >= 3) {
			title2.setText(titles[2]);
		}
		
		// With exactly two pages the third tab is hidden; titles after the third are not shown.
		if(count==2){
			tab2.setVisibility(View.GONE);
		}

        // Only the first tab's indicator is shown after binding.
        indicator0.setVisibility(VISIBLE);
        indicator1.setVisibility(GONE);
        indicator2.setVisibility(GONE);

	}

	/**
	 * Colours the selected title and shows only its indicator; an index outside 0 to 2 leaves the
	 * styles unchanged.
	 */
	private void updateTabStyles() {
		switch (this.selectedIndex) {
		case 0:
			title0.setTextColor(selectedColor);
			title1.setTextColor(normalColor);
			title2.setTextColor(normalColor);
            indicator0.setVisibility(View.VISIBLE);
            indicator1.setVisibility(View.GONE);
            indicator2.setVisibility(View.GONE);
			break;
		case 1:
			title0.setTextColor(normalColor);
			title1.setTextColor(selectedColor);
			title2.setTextColor(normalColor);
            indicator0.setVisibility(View.GONE);
            indicator1.setVisibility(View.VISIBLE);
            indicator2.setVisibility(View.GONE);
			break;
		case 2:
			title0.setTextColor(normalColor);
			title1.setTextColor(normalColor);
			title2.setTextColor(selectedColor);
            indicator0.setVisibility(View.GONE);
            indicator1.setVisibility(View.GONE);
            indicator2.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * Going through performClick runs the same path as a user tap, including the pager change;
	 * other indexes are ignored.
	 */
	public final void selectTab(int index) {
		switch (index) {
		case 0:
			tab0.performClick();
			break;
		case 1:
			tab1.performClick();
			break;
		case 2:
			tab2.performClick();
			break;
		default:
			break;
		}
	}

	public ViewPager.OnPageChangeListener getDelegatePageListener() {
		return delegatePageListener;
	}

	@Override
	public void onClick(View view) {
		if (selectedView != null) {
			if (selectedIndex != -1) {
				this.updateTabStyles();
				selectedView.setClickable(true);
			}
		}
		
		// The tag set in the constructor gives the page index of the clicked tab.
		selectedIndex = (Integer)view.getTag();
		view.setClickable(false);
		selectedView = view;
		this.updateTabStyles();
		if (tabClickListener != null) {
			ListStateProvider listener = tabClickListener;
			int index = selectedIndex;
		}
		
		// setViewPager must have been called first, since viewPager is dereferenced here.
		viewPager.setCurrentItem(selectedIndex);
	}

	/**
	 * Created as a field initializer, so it exists before the constructor body runs and can be
	 * installed by setViewPager.
	 */
	private final PageChangeDelegate pageChangeListener = new PageChangeDelegate(this, (byte) 0);

	public void setDelegatePageListener(ViewPager.OnPageChangeListener pageChangeListener) {
		this.delegatePageListener = pageChangeListener;
	}

	public void setTabClickListener(ListStateProvider tabClickListener) {
		this.tabClickListener = tabClickListener;
	}

	/**
	 * The adapter must already be set, because titles are read from it immediately; otherwise an
	 * IllegalStateException is thrown.
	 */
	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		if (viewPager.getAdapter() == null) {
			throw new IllegalStateException(
					"ViewPager does not have adapter instance.");
		}
		this.viewPager.setOnPageChangeListener(pageChangeListener);
		bindTitles();
	}
}
