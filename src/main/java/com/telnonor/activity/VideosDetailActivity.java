/*
 * Lists the videos of one collection, named by the "collectionId" extra, with a header of title,
 * time and count views and a footer showing the paging state. onCreate sends the first
 * VideoListRequest, and VideosDetailCallback handles each reply. It reaches the adapter, header,
 * footer and request through the static accessors. The scroll listener calls loadMore. loadMore
 * sets the inherited isLoading flag, so it will not send again until something outside this class
 * clears that flag.
 */
package com.telnonor.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telnonor.control.CustomScrollView;
import com.telnonor.control.TimeTextView;

import unnamed.AppUtils;
import unnamed.HttpCallback;
import unnamed.PageState;
import unnamed.PageStateController;
import unnamed.RequestExecutor;
import unnamed.ToastUtils;
import unnamed.VideoListAdapter;
import unnamed.VideoListRequest;
import unnamed.VideosDetailCallback;
import unnamed.VideosDetailLoadMoreListener;
import unnamed.VideosDetailRetryClickListener;
import unnamed.VideosDetailScrollCheck;

public class VideosDetailActivity extends WoBaseActivity
{
	private Context context;

	// 所有视频内容
	private int collectionId;
	/**
	 * Shown as the screen title from the "video_name" extra.
	 */
	private String videoName;
	// 视频样式
	private int pageSize;
	// 视频数界面信息
	private TextView countView;
	private TimeTextView timeView;
	private TextView titleView;
	// 初始化内容
	private LinearLayout container;
	private CustomScrollView scrollView;
	// 实现方法
	private VideoListRequest pagedRequest;
	private RequestExecutor requestManager;
	private HttpCallback requestListener = new VideosDetailCallback(this);
	// 视频内容
	private VideoListAdapter adapter;
	private ListView listView;
	// 多级消息
	private Handler handler = new Handler();
	/**
	 * Posted through the handler by outside code, using the accessors at the end of the class.
	 */
	private Runnable scrollRunnable = new VideosDetailScrollCheck(this);
	// footerview定义与实现
	private View footerView;
	private PageStateController footerHolder;
	/**
	 * Both fades last 300 ms, set in onCreate.
	 */
	private AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
	private AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		context = this;

		setContentView(2130903206);

		// Defaults to -1 when absent, and the first request is still sent with that value.
		collectionId = getIntent().getIntExtra("collectionId", -1);
		videoName = getIntent().getStringExtra("video_name");
		pageSize = AppUtils.getSourceType(getIntent());

		fadeIn.setDuration(300);
		fadeOut.setDuration(300);

		initTop();
		setTitle(videoName);
		setRightButtonGone();

		scrollView = (CustomScrollView) findViewById(2131296374);
		titleView = (TextView) findViewById(2131296882);
		timeView = (TimeTextView) findViewById(2131296883);
		countView = (TextView) findViewById(2131296884);
		listView = (ListView) findViewById(2131296885);
		container = (LinearLayout) findViewById(2131296881);

		// The adapter starts with no data until the first reply arrives.
		adapter = new VideoListAdapter(context, null, pageSize);
		listView.setAdapter(adapter);

		titleView.setText("");
		timeView.setText("");
		countView.setText("");

		footerView = LayoutInflater.from(context).inflate(2130903048, null);
		listView.addFooterView(footerView);
		footerHolder = new PageStateController(footerView);

		scrollView.setOnScrollListener(new VideosDetailLoadMoreListener(this));
		footerHolder.setReloadListener(new VideosDetailRetryClickListener(this));

		// Always null at this point in onCreate, so a new executor is created with the callback.
		if (requestManager == null)
			requestManager = new RequestExecutor(requestListener);
		
		pagedRequest = new VideoListRequest(collectionId,100,1);
		requestManager.execute(pagedRequest);
	}

	@Override
	protected void onDestroy()
	{
		// Stops the adapter's playback before the base teardown.
		if (adapter != null)
		{
			adapter.stopPlayback();
		}
		super.onDestroy();
	}

	/**
	 * Decides whether another page may exist and sets the footer to match. More is assumed only
	 * when the loaded count reaches page times page size. For example, after page 1 of 100 with
	 * 100 items, 100 <= 100 gives true and the footer shows loading. With 37 items, 100 > 37 gives
	 * false and the footer hides. With 0 items, the footer shows no data.
	 */
	public final boolean hasMoreData()
	{
		boolean hasData = false;
		if(pagedRequest.getPage()*pagedRequest.getPageSize() <= adapter.getCount()) {
			hasData = true;
			footerHolder.showLoading();
		}else {
			if(adapter.getCount() == 0) {
				footerHolder.showNoData();
			}else{
				footerHolder.hide();
			}
			hasData = false;
		}
		return hasData;
	}

	public final void loadMore()
	{
		// The isLoading check stops a second request while one is still in flight.
		if (pagedRequest != null && !isLoading)
		{
			if (hasMoreData())
			{
				pagedRequest.nextPage();
				requestManager.execute(pagedRequest);
				isLoading = true;
			}
			else
			{
				// The end state is set only once, but the "no more data" toast appears on every
				// scroll that reaches the end.
				if (footerHolder.state != PageState.End)
				{
					footerHolder.showEnd(1);
				}
				ToastUtils.show(context, "没有更多数据了", false);
			}
		}
	}

    /**
     * Static accessors used by the callback, scroll and retry listener classes that act on this
     * screen's private state.
     */
    public static PageStateController getFooterHolder(VideosDetailActivity activity) {
        return activity.footerHolder;
    }

    public static VideoListRequest getPagedRequest(VideosDetailActivity activity) {
        return activity.pagedRequest;
    }

    public static LinearLayout getContainer(VideosDetailActivity activity) {
        return activity.container;
    }

    public static TextView getCountView(VideosDetailActivity activity) {
        return activity.countView;
    }

    public static TextView getTitleView(VideosDetailActivity activity) {
        return activity.titleView;
    }

    public static TimeTextView getTimeView(VideosDetailActivity activity) {
        return activity.timeView;
    }

    public static VideoListAdapter getAdapter(VideosDetailActivity activity) {
        return activity.adapter;
    }

    public static ListView getListView(VideosDetailActivity activity) {
        return activity.listView;
    }

    public static Runnable getScrollRunnable(VideosDetailActivity activity) {
        return activity.scrollRunnable;
    }

    public static Handler getHandler(VideosDetailActivity activity) {
        return activity.handler;
    }

    public static CustomScrollView getScrollView(VideosDetailActivity activity) {
        return activity.scrollView;
    }

}
