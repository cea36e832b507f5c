/*
 * Shows the star sort screen's top bar and a list backed by a PlaceholderAdapter created with null
 * data. onCreate only sets up the layout and the adapter, and onDestroy and onResume simply call
 * through to the superclass.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.PageStateController;
import unnamed.PlaceholderAdapter;

/**
 *明细顺序点击明细顺序显示的界面
 */
public class StarSortBeforeActivity extends WoBaseActivity {
	//标头显示
	private ListView sortList;
	//持有本地数据
	private PlaceholderAdapter sortAdapter;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.star_my_sort_before_activity_layout);
		
		// Sets up the shared top bar, then hides its right button.
		initTop();
		setRightButtonGone();
		this.findViewById(R.id.star_my_sort_before_activity_latout_loading_view);
		sortList = (ListView) this.findViewById(R.id.star_my_sort_before_activity_latout_sort_list);
		new PageStateController(this);
		sortAdapter = new PlaceholderAdapter(this, null);
		sortList.setAdapter(sortAdapter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
