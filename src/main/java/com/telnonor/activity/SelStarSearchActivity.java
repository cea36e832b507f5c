/*
 * Lets the user search stars by keyword and pick several, with matches in a grid and current picks
 * in a horizontal list. The picks start from the session user's select list and are written back
 * to it in finish. search runs a StarListRequest on a reused RequestTask whose outcome reaches
 * SelStarSearchCallback, and selectStar and deselectStar keep both adapters in step by star id.
 * Static accessors let the listener and callback classes read and replace the search task,
 * adapters and keyword.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.wo.hlz.view.HorizontalListView;
import cn.com.wo.http.result.GetStarListResult;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import unnamed.AppUtils;
import unnamed.LoadMoreScrollListener;
import unnamed.LoadingDialog;
import unnamed.RequestCallback2;
import unnamed.RequestTask;
import unnamed.SearchClickListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchEmptyCallback;
import unnamed.SearchTextWatcher;
import unnamed.SelStarSearchCallback;
import unnamed.StarCircleAdapter;
import unnamed.StarListRequest;
import unnamed.StarSearchItemCallback;
import unnamed.StarSearchItemClickListener;
import unnamed.StarSelectAdapter;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UserSession;

/**
 * 搜索选取明星界面
 */
public class SelStarSearchActivity extends WoBaseActivity {
	private LinearLayout emptyLayout;
	private EditText searchEdit;
	private PullToRefreshGridView starGridView;
	private GridView starGrid;
	private HorizontalListView selectedStarsList;
	private LinearLayout searchResultLayout;
	private LinearLayout noResultLayout;
	private ImageView noResultIcon;
	private TextView noResultText;
	private TextView retryText;
	/**
	 * Holds the current picks; finish writes its items back to the session.
	 */
	private StarCircleAdapter selectedStarAdapter;
	/**
	 * Changed only through setSearchKeyword; search reads the edit text directly instead.
	 */
	private String searchKeyword;

	private StarListRequest starListRequest = null;
	private StarSelectAdapter starAdapter;
	/**
	 * Created on the first search. clearSearchRequest nulls it, so the next search builds a fresh
	 * task.
	 */
	private RequestTask searchRequest = null;
	private RequestCallback2 searchCallback = new SelStarSearchCallback(this);
	private View.OnClickListener clickListener = new SearchClickListener(this);
	private LinearLayout loadingLayout;
	private LoadingDialog loadingDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_star_search);
		
		emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
		searchEdit = (EditText) findViewById(R.id.et_search);
		searchResultLayout = (LinearLayout) findViewById(R.id.ll_search_layout);
		loadingLayout = (LinearLayout) findViewById(R.id.ll_loading);
		noResultLayout = (LinearLayout) findViewById(R.id.ll_search_no_result);
		noResultIcon = (ImageView) findViewById(R.id.iv_search_no_result);
		retryText = (TextView) findViewById(R.id.tv_retry);
		noResultText = (TextView) findViewById(R.id.tv_search_no_result);
		
		starGridView = (PullToRefreshGridView) findViewById(R.id.gv_star);
		starGrid = starGridView.getRefreshableView();
		// Starts with no items; search clears it before each new request.
		starAdapter = new StarSelectAdapter(this, null, starGrid);
		starGrid.setAdapter(starAdapter);
		
		selectedStarsList = (HorizontalListView) findViewById(R.id.hlv_selected_star);
		selectedStarAdapter = new StarCircleAdapter(this, UserSession.getCurrentUser().getSelectList());
		selectedStarsList.setAdapter(selectedStarAdapter);
		
		// The initial state shows the generic no_data_icon with nodata_retry, and hides both the
		// retry text and the loading layout.
		noResultLayout.setVisibility(View.VISIBLE);
		noResultIcon.setImageResource(R.drawable.no_data_icon);
		noResultText.setText(getResources().getString(R.string.nodata_retry));
		retryText.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.GONE);
		
		starGrid.setOnItemClickListener(new StarSearchItemClickListener(this));
		starGrid.setOnScrollListener(new LoadMoreScrollListener(new SearchEmptyCallback(this)));
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		selectedStarsList.setOnItemClickListener(new StarSearchItemCallback(this));
		emptyLayout.setOnClickListener(clickListener);
		searchResultLayout.setOnClickListener(clickListener);
		retryText.setOnClickListener(clickListener);
		
		// Together with requestFocus on the search field, this keeps the soft keyboard up when the
		// screen opens so typing can start at once.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		searchEdit.requestFocus();
	}
	
	/**
	 * Every exit that goes through finish saves the picks to the session first. The result code is
	 * always RESULT_CANCELED and the intent carries no extras, so the picks travel only through
	 * the session list.
	 */
	@Override
	public void finish() {
		UserSession.getCurrentUser().setSelectList(selectedStarAdapter.getItems());
		setResult(Activity.RESULT_CANCELED, new Intent(mContext, SelectStarActivity.class));
		super.finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Adds the star to the picked list and marks its id with 1 in the result grid; deselectStar
	 * reverses both, marking the id with 0.
	 */
	public final void selectStar(GetStarListResult.StarInfo item) {
		selectedStarAdapter.addStar(item);
		String starid = item.getStarid();
		starAdapter.setStarSelected(starid, 1);
	}
	
	public final void deselectStar(GetStarListResult.StarInfo item) {
		selectedStarAdapter.removeStar(item);
		String starid = item.getStarid();
		starAdapter.setStarSelected(starid, 0);
	}
	
	/**
	 * Shows only the loading layout. showNoResult does the reverse and switches to the
	 * search-specific icon and text with retry visible.
	 */
	public final void showLoading() {
		loadingLayout.setVisibility(View.VISIBLE);
		noResultLayout.setVisibility(View.GONE);
	}
	
	public final void showNoResult() {
		noResultLayout.setVisibility(View.VISIBLE);
		noResultIcon.setImageResource(R.drawable.no_search_data_icon);
		noResultText.setText(getResources().getString(R.string.search_nodata_retry));
		retryText.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
	}
	
	/**
	 * A blank keyword only shows a toast with hint_search_content; nothing is cleared or sent.
	 * Otherwise the grid is emptied, a StarListRequest with the keyword and a max of 20 runs on
	 * the reused task, and isLoading is set. The loading dialog appears only when fromRetry is
	 * true.
	 */
	public final void search(boolean fromRetry) {
		String keyword = searchEdit.getText().toString();
		if (StringUtils.isBlank(keyword)) {
			ToastUtils.show(mContext, mContext.getResources().getString(R.string.hint_search_content), false);
		} else {
			starAdapter.clear();
			if (searchRequest == null) {
				searchRequest = new RequestTask(searchCallback);
			}
			int max = 20;
			starListRequest = new StarListRequest(-1, keyword, 1, max);
			searchRequest.execute(starListRequest);
			isLoading = true;
			if (fromRetry) {
				// The previous dialog is passed in and the returned one replaces it, so this field
				// always refers to the last dialog shown.
				loadingDialog = AppUtils.showLoadingDialog(mContext, loadingDialog);
			}
		}
	}
	
	/**
	 * Always sets searchRequest to null and returns null, ignoring val.
	 */
	public static RequestTask clearSearchRequest(SelStarSearchActivity param, RequestTask val) {
		param.searchRequest = null;
		return null;
	}
	
	/**
	 * Returns val, so the caller can assign and use the value in one expression.
	 */
	public static String setSearchKeyword(SelStarSearchActivity param, String val) {
		param.searchKeyword = val;
		return val;
	}
	
	public static StarSelectAdapter setStarAdapter(SelStarSearchActivity param, StarSelectAdapter val) {
		param.starAdapter = val;
		return val;
	}
	
	public static LoadingDialog getLoadingDialog(SelStarSearchActivity param) {
		return param.loadingDialog;
	}
	
	public static GridView getStarGrid(SelStarSearchActivity param) {
		return param.starGrid;
	}
	
	public static StarSelectAdapter getStarAdapter(SelStarSearchActivity param) {
		return param.starAdapter;
	}
	
	public static StarCircleAdapter getSelectedStarAdapter(SelStarSearchActivity param) {
		return param.selectedStarAdapter;
	}
	
	public static String getSearchKeyword(SelStarSearchActivity param) {
		return param.searchKeyword;
	}
	
	public static RequestTask getSearchRequest(SelStarSearchActivity param) {
		return param.searchRequest;
	}
	
	public static LinearLayout getEmptyLayout(SelStarSearchActivity param) {
		return param.emptyLayout;
	}
	
	public static LinearLayout getSearchResultLayout(SelStarSearchActivity param) {
		return param.searchResultLayout;
	}
	
	public static TextView getRetryText(SelStarSearchActivity param) {
		return param.retryText;
	}
}
