/*
 * Shows a pull-to-refresh list of news items from one fixed request, ten per page. onCreate sets
 * up the list and a footer whose PageStateController shows end and reload states. It also attaches
 * a scroll listener that asks for more items and a refresh listener. Every page goes through one
 * RequestTask, whose results go to StarDynamicListCallback. requestFirstPage starts at page 1, and
 * loadNextPage advances the same request object while the adapter's count shows the last page came
 * back full.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import unnamed.EmptyType;
import unnamed.LoadMoreScrollListener;
import unnamed.NewsListAdapter;
import unnamed.NewsListRequest;
import unnamed.PageState;
import unnamed.PageStateController;
import unnamed.RequestCallback2;
import unnamed.RequestTask;
import unnamed.StarDynamicClickListener;
import unnamed.StarDynamicListCallback;
import unnamed.StarDynamicLoadMoreListener;
import unnamed.StarDynamicRefreshListener;
import unnamed.ToastUtils;

public class StarDynamicListViewActivity extends WoBaseActivity {

	private PullToRefreshListView refreshList;
	private ListView listView;
	private View footerView;
	private NewsListAdapter adapter;
	/**
	 * Controls only the footer view added to the list, not the whole page.
	 */
	private PageStateController footerLoader;

	private RequestTask pageTask;
	private NewsListRequest pageRequest;
	private RequestCallback2 pageListener = new StarDynamicListCallback(this);
	
	/** 是否正在加载数据 */
	public boolean loading = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_star_dynami_listview);
		mContext = this;
		refreshList = (PullToRefreshListView) this.findViewById(R.id.pulltorefreshListView);
		listView =  refreshList.getRefreshableView();
		// The adapter is created with null data and attached before the footer is added.
		adapter = new NewsListAdapter(this, null);
		listView.setDividerHeight(0);
		listView.setAdapter(adapter);
		footerView = LayoutInflater.from(mContext).inflate(R.layout.home_main_list_footer_longer, null);
		listView.addFooterView(footerView);
		footerLoader = new PageStateController(footerView, EmptyType.normal);
		listView.setOnScrollListener(new LoadMoreScrollListener(new StarDynamicLoadMoreListener(this)));
		refreshList.setOnRefreshListener(new StarDynamicRefreshListener(this));
		footerLoader.setReloadListener(new StarDynamicClickListener(this));
		this.requestFirstPage();
	}
	
	public final void requestFirstPage(){
		if(pageTask == null){
			pageTask = new RequestTask(pageListener);
		}
		// Replaces any earlier request with one at page 1 and page size 10, so later loadNextPage
		// calls continue from page 1.
		pageRequest = new NewsListRequest(13050, 10, 1);
		pageTask.execute(pageRequest);
	}
	
	public final void loadNextPage(){
		if(pageRequest != null && !isLoading){
			// Fewer loaded items than pageSize*page means the last page came back short. e.g. page
			// 2 with size 10 and 17 items gives 20 > 17, so the end footer is shown and no request
			// is sent.
			if(pageRequest.getPageSize() * pageRequest.getPage()
					> adapter.getCount()){
				// The end state is set only once, but the toast shows on every later attempt.
				if(footerLoader.state != PageState.End)
					footerLoader.showEndWithHeight(getResources().getDimensionPixelOffset(R.dimen.home_main_list_footer_long_height), 2131230740);
				ToastUtils.show(mContext, "没有更多数据了", false);
			}else{
				// Advances the existing request object and reuses the same task for the next page.
				pageRequest.nextPage();
				pageTask.execute(pageRequest);
				isLoading = true;
			}
		}
	}

	public static PageStateController getFooterLoader(StarDynamicListViewActivity activity) {
		return activity.footerLoader;
	}

	public static PullToRefreshListView getRefreshList(StarDynamicListViewActivity activity) {
		return activity.refreshList;
	}

	public static NewsListRequest getPageRequest(StarDynamicListViewActivity activity) {
		return activity.pageRequest;
	}

	public static NewsListAdapter getAdapter(StarDynamicListViewActivity activity) {
		return activity.adapter;
	}
}
