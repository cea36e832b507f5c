/*
 * Shows the stars the current user follows in a pull-to-refresh grid. onCreate builds the grid
 * adapter, the item click listener and a bottom-of-grid listener. It sends the first StarsRequest,
 * built from the fansid and the values 12 and 1, through a RequestExecutor that reports to
 * MyFavStarCallback. It then creates a loading dialog. The dialog and adapter are handed out
 * through static accessors.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.os.Bundle;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import unnamed.AppUtils;
import unnamed.GridStarAdapter;
import unnamed.HttpCallback;
import unnamed.LoadMoreScrollListener;
import unnamed.LoadingDialog;
import unnamed.MyFavStarBottomListener;
import unnamed.MyFavStarCallback;
import unnamed.MyFavStarItemClickListener;
import unnamed.RequestExecutor;
import unnamed.StarsRequest;
import unnamed.UserSession;

public class MyFavStarActivity extends WoBaseActivity {

	private PullToRefreshGridView refreshGrid;
	private GridView gridView;
	private GridStarAdapter adapter;
	private LoadingDialog userData = null;
	private StarsRequest request = null;
	private RequestExecutor loader = null;

	private HttpCallback callback = new MyFavStarCallback(MyFavStarActivity.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_fav_stars);

		initTop();
		setRightButtonGone();

		setTitle("我关注的明星");

		refreshGrid = (PullToRefreshGridView) findViewById(R.id.star_grid);

		gridView = refreshGrid.getRefreshableView();
		adapter = new GridStarAdapter(this, null, gridView);
		gridView.setAdapter(adapter);

		gridView.setOnItemClickListener(new MyFavStarItemClickListener(
				MyFavStarActivity.this));
		gridView.setOnScrollListener(new LoadMoreScrollListener(
				new MyFavStarBottomListener(MyFavStarActivity.this)));

		// loader is always null in a newly created activity, so this block runs on every onCreate
		// and creates the executor and request together.
		if (loader == null) {
			loader = new RequestExecutor(callback);
			request = new StarsRequest(
					UserSession.getCurrentUser().getFansid(), 12, 1);

		}
		loader.execute(request);

		// The loading dialog is created after the request has been sent.
		// AppUtils.createLoadingDialog receives the current value of the field, which is null at
		// this point.
		userData = AppUtils.createLoadingDialog(this, userData);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public static LoadingDialog getUserData(MyFavStarActivity activity) {
		return activity.userData;
	}

	public static GridStarAdapter getAdapter(MyFavStarActivity activity) {
		return activity.adapter;
	}
}
