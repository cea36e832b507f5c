/*
 * First step of area selection. It lists provinces parsed from a bundled JSON asset and, when a
 * city comes back from the next screen, returns the combined area text. The province list and
 * selectedArea are exposed through static accessors to the item click listener. On request code
 * 1001 with RESULT_OK and a non-blank "user_area_city", onActivityResult appends the city and
 * finishes with the combined text in "user_area".
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.JsonUtils;
import unnamed.Province;
import unnamed.SelectAreaItemClickListener;
import unnamed.StringListAdapter;
import unnamed.StringUtils;

/**
 * 选择地区: 省
 */
public class SelectAreaActivity extends WoBaseActivity {
	private PullToRefreshListView pullRefreshList;
	private ListView areaListView;
	private StringListAdapter areaAdapter;
	private List<Province> provinceList;
	private List<String> provinceNames = new ArrayList<String>();
	/**
	 * Starts as "", so a city appended before any province is set yields a leading space.
	 */
	private String selectedArea = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wo_pull_refresh_list);
		initTop();
		setRightButtonGone();
		setTitle("选择省份");
		
		pullRefreshList = (PullToRefreshListView) findViewById(R.id.prlv_album);
		pullRefreshList.setPullToRefreshEnabled(false);
		areaListView = pullRefreshList.getRefreshableView();
		areaListView.setDividerHeight(0);
		areaAdapter = new StringListAdapter(mContext, null);
		areaListView.setAdapter(areaAdapter);
		
		String json;
		try {
			InputStream inputStream = getAssets().open("province_and_citys.txt");
			byte[] buffer = new byte[inputStream.available()];
			inputStream.read(buffer);
			inputStream.close();
			json = new String(buffer, "utf-8");
		} catch (IOException ex) {
			// Any IOException, such as a missing asset, ends onCreate with an unchecked
			// RuntimeException.
			throw new RuntimeException(ex);
		}
		
		provinceList = JsonUtils.parseList(json, Province.class);
		// Names are rebuilt in list order, so list position i corresponds to provinceList index i.
		provinceNames.clear();
		for (int i = 0; i < provinceList.size(); i++) {
			provinceNames.add(provinceList.get(i).getProvinceName());
		}
		areaAdapter.setItems(provinceNames);
		areaListView.setOnItemClickListener(new SelectAreaItemClickListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1001:
				if (returnedIntent != null) {
					String chooseCity = returnedIntent.getStringExtra("user_area_city");
					if (!StringUtils.isBlank(chooseCity)) {
						// For example, "A" followed by city "B" gives "A B", which is returned to
						// the caller in "user_area".
						selectedArea = selectedArea + " " + chooseCity;
						Intent intent = new Intent(mContext, SettingMyProfileActivity.class);
						intent.putExtra("user_area", selectedArea);
						setResult(RESULT_OK, intent);
						finish();
					}
				}
				break;
			}
		}
		// super is called for every request and result code, including the handled case after
		// finish.
		super.onActivityResult(requestCode, resultCode, returnedIntent);
	}
	
	public static ListView getAreaListView(SelectAreaActivity param) {
		return param.areaListView;
	}
	
	public static String setSelectedArea(SelectAreaActivity param, String val) {
		param.selectedArea = val;
		return val;
	}
	
	public static List<Province> getProvinceList(SelectAreaActivity param) {
		return param.provinceList;
	}
	
	public static String getSelectedArea(SelectAreaActivity param) {
		return param.selectedArea;
	}
}
