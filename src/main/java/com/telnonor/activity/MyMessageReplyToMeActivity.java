/*
 * Shows a pull-to-refresh list of replies that mention the signed-in user, fetched ten at a time
 * for the current user's fansid. loadPage restarts paging at page 1, and loadMore moves the same
 * request on to its next page. loadMore waits while a request is still marked as loading, or when
 * the last page did not come back full. The tabs, refresh, bottom-scroll and footer retry
 * listeners are all built with this activity and use its getters and setLoading to reach the
 * shared views and paging state.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import unnamed.RequestExecutor;
import unnamed.HttpCallback;
import unnamed.GetReplyToMeRequest;
import unnamed.MyMessageReplyCallback;
import unnamed.MyMessageReplyBottomListener;
import unnamed.MyMessageReplyPullRefreshListener;
import unnamed.MyMessageReplyClickListener;
import unnamed.MyMessageReplyTabClickListener;
import unnamed.CommentListAdapter;
import unnamed.ToastUtils;
import unnamed.UserSession;
import unnamed.LoadMoreScrollListener;
import unnamed.EmptyType;
import unnamed.PageStateController;

public class MyMessageReplyToMeActivity extends WoBaseActivity {

	/**
	 * One callback instance serves every page request, because the executor built around it is
	 * created only once.
	 */
	private HttpCallback responseListener = new MyMessageReplyCallback(this);

	private PullToRefreshListView refreshListView;
	private ListView listView;
	private CommentListAdapter adapter;
	private RelativeLayout emptyLayout;
	private View emptyView;

	private TextView leftTab;
	private TextView rightTab;

	private View footerView;
	private PageStateController footerLoader;

	private GetReplyToMeRequest request;
	private RequestExecutor requestManager;
	/**
	 * Guards loadMore against issuing a second request while one is still pending.
	 */
	private boolean loading = false;

	private View.OnClickListener clickListener = new MyMessageReplyTabClickListener(this);

	public boolean isLoading() {
		return loading;
	}

	/**
	 * Stores the flag and echoes it back to the caller.
	 */
	public boolean setLoading(boolean loading) {
		this.loading = loading;
		return loading;
	}

	public PageStateController getFooterLoader() {
		return footerLoader;
	}

	public PullToRefreshListView getRefreshListView() {
		return refreshListView;
	}

	public GetReplyToMeRequest getRequest() {
		return request;
	}

	public CommentListAdapter getAdapter() {
		return adapter;
	}

	public RelativeLayout getEmptyLayout() {
		return emptyLayout;
	}

	public View getEmptyView() {
		return emptyView;
	}

	public TextView getLeftTab() {
		return leftTab;
	}

	public TextView getRightTab() {
		return rightTab;
	}

	/**
	 * Each call discards the old request and begins again at page 1 with 10 items per page; the
	 * executor survives between calls.
	 */
	public final void loadPage() {
		if (requestManager == null)
			requestManager = new RequestExecutor(responseListener);

		request = new GetReplyToMeRequest(UserSession.getCurrentUser()
				.getFansid(), 10, 1);
		requestManager.execute(request);
		isLoading = true;
	}

	public final void loadMore() {
		if (request != null && !isLoading) {
			// More data is assumed only when the adapter already has page × pageSize items. With
			// page 2 and 20 items, 20 <= 20 fetches page 3; with 15 items, 20 <= 15 is false and
			// the toast is shown.
			boolean hasMore = request.getPage() * request.getPageSize() <= adapter.getCount();
			if (hasMore) {
				request.nextPage();
				requestManager.execute(request);
				isLoading = true;
			} else
				ToastUtils.show(mContext, "没有更多数据了", false);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment_list);

		/** 初始化顶部工具条 */
		initTop();
		setRightButtonGone();
		setTitle("@我的");
		refreshListView = (PullToRefreshListView) findViewById(R.id.list);
		emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);

		emptyView = (View) findViewById(R.id.empty_view);

		leftTab = (TextView) findViewById(R.id.left_text);
		rightTab = (TextView) findViewById(R.id.right_text);
		// 设置当前选中tab
		leftTab.setTextColor(getResources().getColor(R.color.tab_text_color_selected));
		leftTab.setBackgroundResource(R.color.left_tab_pressed_bg);
		
		// The right tab keeps the normal colours, so the left tab is the highlighted one on this
		// screen.
		rightTab.setTextColor(getResources().getColor(R.color.tab_text_color_normal));
		rightTab.setBackgroundResource(R.color.right_tab_bg);
		
		listView = refreshListView.getRefreshableView();

		// Starts empty; passing false here is what sets it apart from the comment screen's
		// adapter.
		adapter = new CommentListAdapter(this, null, false);
		listView.setAdapter(adapter);
		listView.setDividerHeight(0);

		footerView = LayoutInflater.from(mContext).inflate(
				R.layout.view_loading, null);
		// The footer carries the loading and retry indicator driven by footerLoader.
		listView.addFooterView(footerView);

		footerLoader = new PageStateController(footerView,
				EmptyType.my_message_reply_me);

		// A single listener handles clicks on the title, the empty view and both tabs.
		titleText.setOnClickListener(clickListener);
		emptyView.setOnClickListener(clickListener);

		leftTab.setOnClickListener(clickListener);
		rightTab.setOnClickListener(clickListener);

		// 增加滚动到底加载更多的事件
		listView.setOnScrollListener(new LoadMoreScrollListener(new MyMessageReplyBottomListener(this)));
		
		// 设置刷新事件
		refreshListView
				.setOnRefreshListener(new MyMessageReplyPullRefreshListener(this));

		// 为刷新按钮添加点击事件
		footerLoader.setReloadListener(new MyMessageReplyClickListener(this));

		// Loading starts only after all views and listeners are in place.
		loadPage();

	}
}
