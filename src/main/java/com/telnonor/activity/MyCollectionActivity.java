/*
 * Lists the user's collected items in a pull-to-refresh list placed inside a CustomScrollView.
 * loadData sends a new request through a shared RequestExecutor whose results go to
 * CollectionRequestCallback. loadMore runs on scroll events from the scroll view and asks
 * checkHasMore, which both decides and updates the footer, before advancing the same request. The
 * static accessors give the helper listeners, the delayed runnable and the callback access to the
 * views, handler, task and refreshing flag.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnonor.control.CustomScrollView;

import unnamed.CollectionEmptyListener;
import unnamed.CollectionLoadCallback;
import unnamed.CollectionRequestCallback;
import unnamed.GetCollectionRequest;
import unnamed.HttpCallback;
import unnamed.MyCollectionAdapter;
import unnamed.MyCollectionClickListener;
import unnamed.MyCollectionLoadMoreRunnable;
import unnamed.MyCollectionRefreshListener;
import unnamed.PageStateController;
import unnamed.RequestExecutor;
import unnamed.EmptyType;
import unnamed.ToastUtils;
import unnamed.UserSession;

public class MyCollectionActivity extends WoBaseActivity {
	private PullToRefreshListView refreshList;
	private ListView listView;
	private MyCollectionAdapter adapter;
	private PageStateController footerLoader;
	/**
	 * Kept for the helper classes through isRefreshing and setRefreshing; this class itself never
	 * changes it.
	 */
	private boolean refreshing = false;
	private GetCollectionRequest request;
	private RequestExecutor loader;
	private CustomScrollView scrollView;

	private HttpCallback callback = new CollectionRequestCallback(MyCollectionActivity.this);

	/**
	 * Created during construction with the no-argument Handler constructor, so it posts to the
	 * thread that built the activity. It is handed out with delayedTask through the accessors.
	 */
	private Handler handler = new Handler();
	private Runnable delayedTask = new MyCollectionLoadMoreRunnable(MyCollectionActivity.this);

	public final void loadData() {
		if (loader == null) {
			loader = new RequestExecutor(callback);
		}
		// Each reload replaces the request object, so paging starts again from the new request's
		// values and the current fansid.
		request = new GetCollectionRequest(
				UserSession.getCurrentUser().getFansid(), 10, 1);
		loader.execute(request);
	}

	public final void loadMore() {
		// Does nothing before the first request exists, or while a page is still loading.
		if (request == null || isLoading) {
			return;
		}

		// Calling checkHasMore also changes the footer, whether the answer is yes or no.
		if (checkHasMore()) {
			request.nextPage();
			loader.execute(request);
			isLoading = true;
		} else {
			ToastUtils.show(mContext, "没有更多数据了", false);
		}
	}

	public final boolean checkHasMore() {
		// Items removed from the adapter are counted together with the ones shown, so deletions do
		// not make a full page look short. For example, page 1 with size 10, 8 items shown and 2
		// removed gives 10 > 10, which is false, so more may follow and the loading footer
		// appears.
		if (request.getPageSize() * request.getPage() > adapter.getCount() + adapter.getRemovedCount()) {
			// When no more pages exist, an empty adapter shows the no-data state; otherwise the
			// footer is hidden.
			if (adapter.getCount() == 0) {
				footerLoader.showNoData();
			} else {
				footerLoader.hide();
			}
			return false;
		} else {
			footerLoader.showLoading();
		}
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_collection);
		initTop();
		setRightButtonGone();

		setTitle("我的收藏");

		scrollView = (CustomScrollView) findViewById(R.id.scroll_view);

		refreshList = (PullToRefreshListView) findViewById(R.id.card_voucher_list);
		listView = refreshList.getRefreshableView();
		listView.setDividerHeight(0);
		adapter = new MyCollectionAdapter(this, null);
		listView.setAdapter(adapter);
		// Unlike the voucher screen, this controller is built from the activity itself rather than
		// from a list footer view.
		footerLoader = new PageStateController(MyCollectionActivity.this,
				EmptyType.my_collection);
		adapter.setEmptyListener(new CollectionEmptyListener(
				MyCollectionActivity.this));
		scrollView.setOnScrollListener(new CollectionLoadCallback(
				MyCollectionActivity.this));
		refreshList.setOnRefreshListener(new MyCollectionRefreshListener(
				MyCollectionActivity.this));
		footerLoader.setReloadListener(new MyCollectionClickListener(
				MyCollectionActivity.this));

		loadData();
	}

	public static GetCollectionRequest getRequest(MyCollectionActivity activity) {
		return activity.request;
	}

	public static PageStateController getFooterLoader(MyCollectionActivity activity) {
		return activity.footerLoader;
	}

	public static MyCollectionAdapter getAdapter(MyCollectionActivity activity) {
		return activity.adapter;
	}

	public static PullToRefreshListView getRefreshList(MyCollectionActivity activity) {
		return activity.refreshList;
	}

	public static ListView getListView(MyCollectionActivity activity) {
		return activity.listView;
	}

	public static CustomScrollView getScrollView(MyCollectionActivity activity) {
		return activity.scrollView;
	}

	public static Handler getHandler(MyCollectionActivity activity) {
		return activity.handler;
	}

	public static Runnable getDelayedTask(MyCollectionActivity activity) {
		return activity.delayedTask;
	}

	public static boolean isRefreshing(MyCollectionActivity activity) {
		return activity.refreshing;
	}

	/**
	 * Returns the value it just stored, so a call can also be used inside an expression.
	 */
	public static boolean setRefreshing(MyCollectionActivity activity, boolean refreshing) {
		activity.refreshing = refreshing;
		return refreshing;
	}
}
