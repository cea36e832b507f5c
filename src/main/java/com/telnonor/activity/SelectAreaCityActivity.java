/*
 * Second step of area selection. It shows the city names passed in the "citys" string-list extra
 * in a list with pull-to-refresh turned off. The item click listener receives this activity and
 * can reach the list view and the names through the two static accessors.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.os.Bundle;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.SelectAreaCityItemClickListener;
import unnamed.StringListAdapter;

/**
 * 选择地区: 市
 */
public class SelectAreaCityActivity extends WoBaseActivity {
	private PullToRefreshListView pullRefreshList;
	private ListView cityListView;
	private StringListAdapter cityAdapter;
	private List<String> cityNames = new ArrayList<String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wo_pull_refresh_list);
		// Replaces the empty list from the initializer; if the extra is missing, cityNames becomes
		// null and the adapter receives null.
		cityNames = getIntent().getStringArrayListExtra("citys");
		
		initTop();
		setRightButtonGone();
		setTitle("选择地区");
		
		pullRefreshList = (PullToRefreshListView) findViewById(R.id.prlv_album);
		// The pull-to-refresh list serves only as a plain list here; pulling does nothing.
		pullRefreshList.setPullToRefreshEnabled(false);
		cityListView = pullRefreshList.getRefreshableView();
		cityListView.setDividerHeight(0);
		cityAdapter = new StringListAdapter(mContext, cityNames);
		cityListView.setAdapter(cityAdapter);
		cityListView.setOnItemClickListener(new SelectAreaCityItemClickListener(this));
	}
	
	public static ListView getCityListView(SelectAreaCityActivity param) {
		return param.cityListView;
	}
	
	public static List<String> getCityNames(SelectAreaCityActivity param) {
		return param.cityNames;
	}
}
