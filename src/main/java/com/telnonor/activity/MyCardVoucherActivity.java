/*
 * Shows the user's card vouchers in a pull-to-refresh list backed by a VoucherAdapter, with a
 * footer that reports paging state. loadData sends a new first-page request through a shared
 * RequestExecutor whose results go to CardVoucherRequestCallback. loadMore is reached from the
 * scroll, refresh and reload listeners and advances the same request object. An action_kaquan_new
 * broadcast triggers a reload through VoucherReceiver, and the static accessors let the helper
 * classes reach the adapter, list, footer and request.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import unnamed.DeviceInfo2;
import unnamed.CardVoucherLoadCallback;
import unnamed.CardVoucherRefreshListener;
import unnamed.CardVoucherReloadClickListener;
import unnamed.CardVoucherRequestCallback;
import unnamed.CardVoucherRuleClickListener;
import unnamed.EmptyType;
import unnamed.ErrorLogger;
import unnamed.HttpCallback;
import unnamed.LoadMoreScrollListener;
import unnamed.MyPrizeRequest;
import unnamed.PageState;
import unnamed.PageStateController;
import unnamed.RequestExecutor;
import unnamed.ToastUtils;
import unnamed.UserSession;
import unnamed.VoucherAdapter;

/**
 * 卡券
 */
public class MyCardVoucherActivity extends WoBaseActivity {

	private PullToRefreshListView refreshList;
	private ListView listView;
	private VoucherAdapter adapter;
	private View footerView;
	private PageStateController footerLoader;
	private MyPrizeRequest request;
	private RequestExecutor loader;

	/**
	 * VoucherReceiver sets this to true just before it calls loadData. Nothing in this class reads
	 * or clears it.
	 */
	public boolean needRefresh = false;

	private HttpCallback callback = new CardVoucherRequestCallback(MyCardVoucherActivity.this);

	/**
	 * 加载更多
	 */
	public final void loadMore() {
		// Does nothing before the first request exists, or while an earlier page is still in
		// flight. isLoading is an inherited flag.
		if (request == null || isLoading) {
			return;
		}
		// A full last page is taken to mean more may follow. For example, page 2 with size 10 and
		// 17 items gives 20 > 17, so the end footer is shown (unless it is already showing) along
		// with a toast, and no request is sent.
		if (request.getPageSize() * request.getPage() > adapter.getCount()) {
			if (footerLoader.state != PageState.End) {
				footerLoader.showEndWithHeight(getResources().getDimensionPixelOffset(R.dimen.list_margin), R.color.background);
			}
			ToastUtils.show(mContext, "没有更多数据了", false);
		} else {
			// Reuses the request object with its page advanced, and sets isLoading so that scroll
			// events during the request are ignored.
			request.nextPage();
			loader.execute(request);
			isLoading = true;
		}
	}

	/**
	 * 加载
	 */
	public final void loadData() {
		if (loader == null) {
			loader = new RequestExecutor(callback);
		}
		// Each reload builds a new request, which drops the previous page counter. It is built
		// from the device IMEI, the current user's fansid and the values 1 and 10.
		request = new MyPrizeRequest(DeviceInfo2.getImei(),
				UserSession.getCurrentUser().getFansid(), 1, 10);
		loader.execute(request);
	}

	/**
	 * 刚进入该页面是使用
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_voucher);

		initTop();
		setRightButtonGone();
		setViewVisible(rightText);
		setViewGone(rightButtonGroup);
		rightText.setText("兑换说明");

		setTitle(getResources().getString(R.string.label_title_card_voucher));

		refreshList = (PullToRefreshListView) findViewById(R.id.card_voucher_list);
		refreshList.setBackgroundResource(R.color.background);
		listView = refreshList.getRefreshableView();

		adapter = new VoucherAdapter(this, null);
		listView.setDividerHeight(0);
		listView.setBackgroundResource(R.color.background);
		listView.setAdapter(adapter);

		footerView = LayoutInflater.from(mContext).inflate(
				R.layout.list_foot_hotest, null);
		listView.addFooterView(footerView);

		// Wraps the inflated footer view, so the paging and empty states appear at the bottom of
		// the list.
		footerLoader = new PageStateController(footerView, EmptyType.card_voucher);

		listView.setOnScrollListener(new LoadMoreScrollListener(
				new CardVoucherLoadCallback(MyCardVoucherActivity.this)));
		refreshList.setOnRefreshListener(new CardVoucherRefreshListener(
				MyCardVoucherActivity.this));
		footerLoader.setReloadListener(new CardVoucherReloadClickListener(
				MyCardVoucherActivity.this));
		rightText.setOnClickListener(new CardVoucherRuleClickListener(MyCardVoucherActivity.this));

		IntentFilter filter = new IntentFilter();
		filter.addAction("action_kaquan_new");
		// Registered on mContext, so onDestroy unregisters it from the same context.
		mContext.registerReceiver(voucherReceiver, filter);

		loadData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// unregisterReceiver throws when the receiver is not registered; catching and logging
			// the exception lets onDestroy finish.
			mContext.unregisterReceiver(voucherReceiver);
		} catch (Exception e) {
			ErrorLogger.logException(e);
		}
	}

	/**
	 * Field initializers run when the activity is constructed, so this receiver already exists
	 * when onCreate registers it, even though it is declared further down.
	 */
	private BroadcastReceiver voucherReceiver = new VoucherReceiver(
			MyCardVoucherActivity.this);

	public static VoucherAdapter getAdapter(MyCardVoucherActivity activity) {
		return activity.adapter;
	}

	public static PullToRefreshListView getRefreshList(MyCardVoucherActivity activity) {
		return activity.refreshList;
	}

	public static PageStateController getFooterLoader(MyCardVoucherActivity activity) {
		return activity.footerLoader;
	}

	public static MyPrizeRequest getRequest(MyCardVoucherActivity activity) {
		return activity.request;
	}
}
