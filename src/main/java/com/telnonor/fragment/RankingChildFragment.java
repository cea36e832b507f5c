/*
 * Ranking list fragment that loads pages of star entries into a pull-to-refresh list through a
 * reused RequestTask whose callback is a RankingListCallback. createViews builds the views and
 * starts the first load. refresh reloads through loadData, and loadMore requests the next page
 * only when the last page came back full. Static getters expose the private fields to outside
 * classes, as the receiver does with getHandler. From onCreate to onDestroy, a receiver on the
 * hosting activity listens for the refresh action.
 */
package com.telnonor.fragment;

import com.mivarix.wofansclient.R;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import unnamed.BaseFragment;
import unnamed.PageStateController;
import unnamed.RankingItemClickListener;
import unnamed.RankingListCallback;
import unnamed.RankingRefreshListener;
import unnamed.RankingRetryClickListener;
import unnamed.RankingScrollRunnable;
import unnamed.RequestCallback2;
import unnamed.RequestTask;
import unnamed.StarListAdapter;
import unnamed.StarListRequest;
import unnamed.ToastUtils;
import unnamed.UserSession;

/**
 * Description: 排行版
 */
public final class RankingChildFragment extends BaseFragment {

    /**
     * onCreate registers this action, and each matching broadcast is relayed onto this fragment's
     * handler.
     */
    public static String REFRESH_RANKING_ACTION = "Refresh_Ranking";    // 广播
    public static String TAG = "RankingChildFragment";

    private PullToRefreshListView refreshListView;
    private View scrollView;
    private ListView listView;
    private StarListAdapter adapter;
    private PageStateController stateView;
    /**
     * Starts empty and is refreshed from the current user on every loadData call.
     */
    private String fansId = "";//歌迷id
    private StarListRequest request = null;
    private RequestTask loader = null;  // 请求任务类
    private RequestCallback2 loaderCallback = new RankingListCallback(this);    // 回调类
    private int type;

    /**
     * A Handler built with no arguments is bound to the looper of the thread that constructs the
     * fragment.
     */
    private Handler handler = new Handler(); // 处理UI消息
    private Runnable refreshRunnable = new RankingScrollRunnable(this); // 需要执行的Runable类

    private RankingChildFragment$BRHelper brHelper; // 广播帮助类

    /**
     * Description: 新建对象
     *
     * @param title 标题
     * @param type  类型
     * @return RankingChildFragment
     */
    public static RankingChildFragment newInstance(String title, int type) {
        RankingChildFragment fg = new RankingChildFragment();
        fg.title = title;
        fg.type = type;
        return fg;
    }

    @Override
    public String getTitle() {
        return title;
    }


    @Override
    public View createViews(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        // rootView is inherited from BaseFragment and is the view returned to the caller.
        rootView = inflater.inflate(R.layout.fg_ranking_child_fragment_view,
                container, false);
        scrollView = rootView.findViewById(R.id.scrollView);
        refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.refresh_list);
        // The adapter and the item click listener go on the inner ListView, not on the
        // pull-to-refresh wrapper.
        listView = refreshListView.getRefreshableView();
        adapter = new StarListAdapter(getActivity(), null);
        listView.setAdapter(adapter);
        stateView = new PageStateController(rootView);
        listView.setOnItemClickListener(new RankingItemClickListener(this));
        refreshListView.setOnRefreshListener(new RankingRefreshListener(this));
        stateView.setReloadListener(new RankingRetryClickListener(this));
        // Loading starts only after the adapter and stateView exist.
        loadData();
        return rootView;
    }

    // 请求数据
    public void loadData() {
        // A single RequestTask is created lazily and reused by both loadData and loadMore.
        if (loader == null) {
            loader = new RequestTask(loaderCallback);
        }
        // This replaces any earlier request, so later loadMore calls page onward from this new
        // one.
        request = new StarListRequest(type, 0, 1, 20, "rank");
        // Type 0 overrides starTag and homePage with -1 after construction.
        if (type == 0) {
            request.starTag = -1;
            request.homePage = -1;
        }
        // Read again on each load, and returned by getFansId.
        fansId = UserSession.getCurrentUser().getFansid();
        loader.execute(request);
    }

    public void loadMore() {
        // The inherited loading flag is set only after a page request is sent, which blocks a
        // second overlapping request.
        if (request != null && !loading) {
            boolean load = true;
            // Example: with page 2 and page size 20 the product is 40. If the adapter holds 35
            // items, the last page was short and nothing is requested. If it holds 40, page 3 is
            // requested.
            if (request.getPage() * request.getPageSize() > adapter
                    .getCount()) {
                load = false;
                // The no-data view appears only when the list is completely empty. Otherwise the
                // state view is hidden.
                if (adapter.getCount() == 0) {
                    stateView.showNoData();
                } else {
                    stateView.hide();
                }
            } else {
                stateView.showLoading();
            }
            if (!load) {
                ToastUtils.show(getActivity(), "没有更多数据了", false);
            } else {
                // The same request object is advanced in place and then sent again through the
                // shared loader.
                request.nextPage();
                loader.execute(request);
                loading = true;
            }
        }
    }

    public void refresh() {
        // The inherited refreshing flag is set before loading, and loadData itself never reads it.
        refreshing = true;
        loadData();
    }

    public static PageStateController getStateView(RankingChildFragment rankingChildFragment) {

        return rankingChildFragment.stateView;
    }

    public static View getScrollView(RankingChildFragment rankingChildFragment) {
        return rankingChildFragment.scrollView;
    }

    public static PullToRefreshListView getRefreshListView(RankingChildFragment rankingChildFragment) {

        return rankingChildFragment.refreshListView;
    }

    public static StarListRequest getRequest(RankingChildFragment rankingChildFragment) {

        return rankingChildFragment.request;
    }

    public static StarListAdapter getAdapter(RankingChildFragment rankingChildFragment) {
        return rankingChildFragment.adapter;
    }

    public static ListView getListView(RankingChildFragment rankingChildFragment) {
        return rankingChildFragment.listView;
    }

    public static Runnable getRefreshRunnable(RankingChildFragment rankingChildFragment) {

        return rankingChildFragment.refreshRunnable;
    }

    public static Handler getHandler(RankingChildFragment rankingChildFragment) {
        return rankingChildFragment.handler;
    }

    public String getFansId() {
        return fansId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RankingChildFragment rankingChildFragment = this;
        // The helper must exist before the receiver, because the receiver's constructor takes it.
        // The receiver is then stored back into the helper.
        brHelper = new RankingChildFragment$BRHelper(rankingChildFragment);
        brHelper.receiver = new RankingChildFragment$BRHelper$MyBroadcastReceiver(brHelper);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(REFRESH_RANKING_ACTION);
        // Registration goes through the hosting activity, so onDestroy unregisters through
        // getActivity as well.
        brHelper.fragment.getActivity().registerReceiver(brHelper.receiver, intentFilter);
        System.out.println("注册了广播");
    }

    @Override
    public void onDestroy() {
        // These null checks skip unregistering when onCreate never created the helper or the
        // receiver.
        if (brHelper != null && brHelper.receiver != null) {
            brHelper.fragment.getActivity().unregisterReceiver(brHelper.receiver);
        }
        super.onDestroy();
    }
}
