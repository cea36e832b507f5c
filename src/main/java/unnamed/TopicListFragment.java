/*
 * Shows a paged list of topics for one category inside a custom scroll view, with an add button,
 * pull-to-refresh and next-page loading when the scroll view reaches its end. createViews wires
 * the listener classes and calls loadData; TopicLoadCallback applies each result. That callback
 * shares the loading and refreshing flags with this fragment, and it stores detailUrl, which item
 * taps copy into the opened news item. The next-page load is the method named refresh, called by
 * TopicLoadMoreListener. A receiver for the "add_topic" broadcast is registered in onCreateView
 * and unregistered in onDestroyView.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.com.wo.http.result.NewsListResult;
import cn.com.wo.http.result.TopicListResult;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnonor.application.WoFansApplication;
import com.telnonor.control.CustomScrollView;
import com.telnonor.control.IconfontView;
import com.telnonor.fragment.TopicAddReceiver;

public final class TopicListFragment extends BaseListFragment {

    ListView listView;
    PullToRefreshListView pullToRefresh;
    private CustomScrollView scrollView;
    private IconfontView addButton;

    TopicListAdapter adapter;
    PageStateController stateHelper;
    /**
     * Replaced from each loaded result by TopicLoadCallback, then copied into every news bean
     * opened from a tap.
     */
    String detailUrl = "";

    TopicRequest request = null;
    private RequestTask loader = null;
    private RequestCallback2 loaderCallback = new TopicLoadCallback(this);

    /**
     * The callback posts scrollRunnable on this handler 100 ms after new items reach the adapter.
     */
    Handler handler = new Handler();
    Runnable scrollRunnable = new ListLayoutCheckRunnable(this);

    /**
     * categoryId becomes selectedIndex, which is sent in requests and passed when a topic is
     * opened. loadAt is kept in count, used as the no-data height, and itemSize is kept in offset,
     * which is reported to stateListener.
     */
    public static TopicListFragment newInstance(int categoryId, ValueListener listener, String title, int itemSize, int loadAt) {
        TopicListFragment topicFragment = new TopicListFragment();
        topicFragment.title3 = title;
        topicFragment.selectedIndex = categoryId;
        topicFragment.count = loadAt;
        topicFragment.offset = itemSize;
        topicFragment.setStateListener(listener);
        return topicFragment;
    }

    private BroadcastReceiver receiver = new TopicAddReceiver(this);

    /**
     * A static accessor, because scrollView is private.
     */
    public static CustomScrollView getScrollView(TopicListFragment topicfragment) {
        return topicfragment.scrollView;
    }

    @Override
    public void onScroll(int scrollY, int maxY) {
    }

    @Override
    public void onItemSelected(int firstY) {
        // A request to scroll to 0 is ignored while the list already has later rows at its top.
        if(firstY == 0 && listView != null && listView.getFirstVisiblePosition()>0){
            return;
        }
        if (scrollView == null) {
            Log.v("Tag_App", "topic svScrollView == null ");
        } else {
            scrollView.scrollTo(0, firstY);
        }
    }

    @Override
    public void onValueChanged(String msg, boolean done, int index) {

    }

    @Override
    public void loadData(boolean refresh) {
        if (refresh && adapter != null) {
            adapter.clear();
        }
        // A refresh cancels any running task and drops it, so a new task is created below.
        if (refreshing) {
            if (loader != null) {
                loader.cancel(true);
                loader = null;
            }
        }
        if (loader == null) {
            loader = new RequestTask(loaderCallback);
        }
        // The request is rebuilt on every call from the current user's fans id and category, so
        // each loadData starts again from a fresh request.
        request = new TopicRequest(
                UserSession.getCurrentUser().getFansid(),
                selectedIndex, 10, 1);
        request.fansId = UserSession.getCurrentUser().getFansid();
        request.categoryId = selectedIndex;

        loader.execute(request);
        // Set only after execute. The callback's onStart also sets it and clears it when the
        // request ends.
        loading = true;
    }


    /**
     * position counts header rows. With one header, tapping position 3 opens adapter item 2. The
     * topic is converted to a news bean carrying the stored detailUrl before it is opened.
     */
    public void onItemClick(int position) {
        int realPos = position - listView.getHeaderViewsCount();
        TopicListResult.TopicBean topicBean = (TopicListResult.TopicBean) adapter.getItem(realPos);
        NewsListResult.NewsBean newsBean = topicBean.toNewsBean();
        newsBean.setDetailurl(detailUrl);

        AppUtils.openNewsDetail(getActivity(), newsBean, selectedIndex, false);
    }


    @Override
    public View createViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.tag_topiclist, container, false);
        pullToRefresh = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
        scrollView = (CustomScrollView) rootView.findViewById(R.id.mainscroll);
        addButton = (IconfontView) rootView.findViewById(R.id.tag_add_btn);
        addButton.setVisibility(View.VISIBLE);

        listView = pullToRefresh.getRefreshableView();
        adapter = new TopicListAdapter(
                getActivity(), null, selectedIndex);
        listView.setAdapter(adapter);
        listView.setDividerHeight(0);
        pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The state controller is built with the topic_quanzi empty type, which this page uses for
        // its no-data view.
        stateHelper = new PageStateController(rootView, EmptyType.topic_quanzi, (byte) 0);

        addButton.setOnClickListener(new AddTopicClickListener(this));
        listView.setOnItemClickListener(new TopicItemClickListener(this));
        scrollView.setScrollViewListener(new TopicScrollListener(this));
        scrollView.setOnScrollListener(new TopicLoadMoreListener(this));
        // The pull gesture and the reload button are handled by VideoListRefreshListener and
        // VideoRetryClickListener, both built on this fragment.
        pullToRefresh.setOnRefreshListener(new VideoListRefreshListener(this));
        stateHelper.setReloadListener(new VideoRetryClickListener(this));
        // The first load does not clear the adapter, because it was just created empty.
        loadData(false);
        return rootView;
    }

    /**
     * Loads the next page. It acts only after a first request exists and while no load is running,
     * and a short last page sends the no-data tip to stateListener instead.
     */
    public void refresh() {
        if (request != null && !loading) {
            if (!hasMoreData()) {
                stateListener.onValueChanged(
                        WoFansApplication.getInstance().getResources().getString(R.string.no_data_tip),
                        false, offset);
            } else {
                request.nextPage();
                loader.execute(request);
                loading = true;
            }
        }
    }

    public boolean hasMoreData() {
        boolean hasMore = true;
        // Full pages of the current request are compared with the adapter count. With page size 10
        // on page 3, 30 items are expected; 25 items means the last page was short, so the list
        // alone is shown and false is returned. An empty adapter shows the no-data view at height
        // count.
        if (request.getPageSize() * request.getPage() > adapter.getCount()) {
            // 没有更多数据了
            if (adapter.getCount() == 0) {
                stateHelper.showNoDataAtHeight(
                        pullToRefresh, count);

            } else {
                stateHelper.showViewOnly(pullToRefresh);
            }
            hasMore = false;
        } else {
            stateHelper.showLoading();
        }
        return hasMore;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered on every view creation and paired with the unregister in onDestroyView.
        IntentFilter filter = new IntentFilter();
        filter.addAction("add_topic");
        getActivity().registerReceiver(receiver, filter);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The error from unregisterReceiver is logged instead of being thrown, for example when
        // the receiver is not registered.
        try {
            getActivity().unregisterReceiver(receiver);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        super.onDestroyView();
    }

}
