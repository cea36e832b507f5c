package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnonor.control.CustomScrollView;
import com.telnonor.control.IconfontView;
import com.telnonor.messageservice.MessageService;

import unnamed.LoginPromptManager;
import unnamed.PendingAction;
import unnamed.ErrorLogger;
import unnamed.RequestExecutor;
import unnamed.HttpCallback;
import unnamed.GetNotifysRequest;
import unnamed.MyMessageCallback;
import unnamed.MyMessageCommentNavListener;
import unnamed.MyMessageLoadMoreRunnable;
import unnamed.MyMessageStringCallback;
import unnamed.MyMessageRefreshRunnable;
import unnamed.MyMessageClickListener;
import unnamed.MyMessageBottomListener;
import unnamed.MyMessagePullRefreshListener;
import unnamed.MyMessageRetryClickListener;
import unnamed.MyMessageReplyNavListener;
import unnamed.NotifyAdapter;
import unnamed.ToastUtils;
import unnamed.UserSession;
import unnamed.PageStateController;

/**
 * Notification hub: the reply and comment tabs open their own list screens, and the list below
 * loads notifications ten per page.
 */
public class MyMessageActivity extends WoBaseActivity implements View.OnClickListener {

	private LinearLayout replyTab;
	private IconfontView replyBadge;
	private LinearLayout commentTab;
	private IconfontView commentBadge;

	private CustomScrollView scrollView;
	private PullToRefreshListView refreshListView;
	private ListView listView;
	private NotifyAdapter adapter;
	private View footerView;
	private PageStateController footerLoader;

	private boolean loading = false;
	private GetNotifysRequest request = null;
	private RequestExecutor requestManager = null;

	private HttpCallback responseListener = new MyMessageCallback(this);
	
	/**
	 * Registers for new-message callbacks; if MessageService does not exist yet, a retry runnable
	 * is posted to run after 100 ms instead.
	 */
	public final void addMessageListener() {
		Log.d("Message","MyMessageActivity->addMessageListener");
		if(MessageService.getInstance() != null){
			MessageService.getInstance().setMessageListener(new MyMessageStringCallback(this));

		}else{
			MyMessageRefreshRunnable rRun = new MyMessageRefreshRunnable(this);
			handler.postDelayed(rRun, 100);
		}
	}
	
	
	/**
	 * mType must not be null. Only these two action strings show a badge; other values are
	 * ignored, and no badge is hidden here.
	 */
	public final void showBadge(String mType){
		if(mType.equals("action_aite_me_new")){
			replyBadge.setVisibility(View.VISIBLE);
		}else if(mType.equals("action_pinglun_me_new")){
			commentBadge.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Always restarts at page 1 with a page size of 10. It does nothing while a request is in
	 * flight, so two first-page requests never overlap.
	 */
	public final void loadPage() {
		if (!isLoading) {
			if (requestManager == null)
				requestManager = new RequestExecutor(responseListener);

			request = new GetNotifysRequest(UserSession.getCurrentUser()
					.getFansid(), 10, 1);
			requestManager.execute(request);
			isLoading = true;
		}
	}

	public final void loadMore() {
		if (request != null && !isLoading) {
			// Another page is assumed only when every loaded page came back full. Example: page 2
			// of size 10 with 20 items gives 20 <= 20, so page 3 is requested; with 17 items the
			// toast is shown.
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
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reply_me:

			// When logged in, the unread count is cleared before the list opens. When logged out,
			// the navigation listener is registered before the login prompt is shown.
			if (UserSession.isLoggedIn()) {
				MessageService.getInstance().clearReplyUnread();
				Intent it = new Intent(this, MyMessageReplyToMeActivity.class);
				startActivity(it);
			} else {
				LoginPromptManager
						.getInstance()
						.setOnLoginListener(new MyMessageReplyNavListener(this),
								PendingAction.MyMessage);
				LoginPromptManager.getInstance().showLogin(mContext);
			}

			break;
		case R.id.comment_me:
			if (UserSession.isLoggedIn()) {
				MessageService.getInstance().clearCommentUnread();
				Intent it = new Intent(this, MyMessageCommentToMeActivity.class);
				startActivity(it);
			} else {
				LoginPromptManager.getInstance().setOnLoginListener(
						new MyMessageCommentNavListener(this),
						PendingAction.MyMessage);
				LoginPromptManager.getInstance().showLogin(mContext);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_message);

		IntentFilter filter = new IntentFilter();
		filter.addAction("action_message_new");
		filter.addAction("action_message_system");
		filter.addAction("action_message_personal");
		filter.addAction("action_message_readed");

		// Registered on mContext, so onDestroy must unregister on the same context.
		mContext.registerReceiver(messageReceiver, filter);

		/** 初始化顶部工具条 */
		initTop();
		setRightButtonGone();
		setTitle("我的消息");
		replyBadge = (IconfontView) findViewById(R.id.reply_unread);
		commentBadge = (IconfontView) findViewById(R.id.comment_unread);
		replyTab = (LinearLayout) findViewById(R.id.reply_me);
		commentTab = (LinearLayout) findViewById(R.id.comment_me);
		scrollView = (CustomScrollView) findViewById(R.id.more);
		refreshListView = (PullToRefreshListView) findViewById(R.id.list);
		listView = refreshListView.getRefreshableView();
		listView.setDividerHeight(0);

		adapter = new NotifyAdapter(mContext, null);
		listView.setAdapter(adapter);

		footerView = LayoutInflater.from(mContext).inflate(
				R.layout.view_loading, null);
		listView.addFooterView(footerView);

		footerLoader = new PageStateController(footerView, (byte) 0);

		replyTab.setOnClickListener(this);
		commentTab.setOnClickListener(this);

		footerLoader.setReloadListener(new MyMessageClickListener(this));
		// 增加滚动到底加载更多的事件
		scrollView
				.setOnScrollListener(new MyMessageBottomListener(this));
		// 设置刷新事件
		refreshListView
				.setOnRefreshListener(new MyMessagePullRefreshListener(this));

		// 为刷新按钮添加点击事件
		footerLoader.setReloadListener(new MyMessageRetryClickListener(this));

		// 设置聊天消息监听
		addMessageListener();

		// The message listener is attached before the first page is requested.
		loadPage();
	}

	private BroadcastReceiver messageReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String mType = intent.getAction();
			// All three message actions reload page 1. "action_message_readed" is in the filter
			// but triggers nothing.
			if (mType.equals("action_message_new")) {
				loading = true;
				loadPage();
			} else if (mType.equals("action_message_personal")) {
				loading = true;
				loadPage();
			} else if (mType.equals("action_message_system")) {
				loading = true;
				loadPage();
			} else if (mType.equals("action_message_readed")) {
			}
		}
	};

	private Runnable addListenerTask = new MyMessageLoadMoreRunnable(this);
	private Handler handler = new Handler();

	public boolean isLoading() {
		return loading;
	}

	public boolean setLoading(boolean loading) {
		this.loading = loading;
		return loading;
	}

	public PageStateController getFooterLoader() {
		return footerLoader;
	}

	public GetNotifysRequest getRequest() {
		return request;
	}

	public NotifyAdapter getAdapter() {
		return adapter;
	}

	public PullToRefreshListView getRefreshListView() {
		return refreshListView;
	}

	public ListView getListView() {
		return listView;
	}

	public Runnable getAddListenerTask() {
		return addListenerTask;
	}

	public Handler getHandler() {
		return handler;
	}

	@Override
	protected void onDestroy() {
		try {
			// unregisterReceiver throws if the receiver is not registered. The exception is only
			// logged, so super.onDestroy still runs.
			mContext.unregisterReceiver(messageReceiver);
		} catch (Exception e) {
			ErrorLogger.logException(e);
		}
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		// Badges are resynced from the unread counts every time the screen returns, and they are
		// hidden once a count reaches zero. If MessageService is null, they keep their last state.
		if(MessageService.getInstance() != null){
			
			if(MessageService.getInstance().getReplyUnreadCount()>0){
				replyBadge.setVisibility(View.VISIBLE);
			}else{
				replyBadge.setVisibility(View.GONE);
			}
			
			if(MessageService.getInstance().getCommentUnreadCount()>0){
				commentBadge.setVisibility(View.VISIBLE);
			}else{
				commentBadge.setVisibility(View.GONE);
			}
			
		}
		super.onResume();
	}
	

}
