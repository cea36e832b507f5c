/*
 * One tab of a news feed filtered by star: a pull-to-refresh list inside a CustomScrollView whose
 * scroll position is reported to an outside ValueListener. newInstance stores the star index,
 * title, offset and a height value. createViews wires scroll-end paging, pull-to-refresh and retry
 * listeners, then loadData fetches page 1 through NewsListCallback. The loading and refreshing
 * flags, shared with the callback, stop paging while a request or refresh runs. isAllLoaded
 * returns true when the last page was full, so another may exist, and sets the page state view
 * either way.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnonor.application.WoFansApplication;
import com.telnonor.control.CustomScrollView;

public final class NewsListFragment extends BaseListFragment {
    ListView listView;// 新闻列表
    PullToRefreshListView refreshListView; // 刷新试图
    CustomScrollView scrollView; // 滑动试图
    NewsListAdapter adapter;// 新闻列表数据源
    PageStateController loadingView;// 页面状态（比如加载、无数据、出错）
    private View retryView = null;
    NewsListRequest request = null;
    private RequestTask requestManager = null;
    private RequestCallback2 callback = new NewsListCallback(this);
    /**
     * Handler and runnable that NewsListCallback uses to poll the list's layout after each load.
     */
    Handler handler = new Handler();
    Runnable scrollCheck = new ScrollCheckRunnable2(this);

    public static NewsListFragment newInstance(int selectedIndex, ValueListener listener, String title, int offset, int height) {
        NewsListFragment fragment = new NewsListFragment();
        fragment.title3 = title;
        fragment.selectedIndex = selectedIndex;
        // count holds the height argument, used for the no-data view height and the final scrollBy
        // in ScrollCheckRunnable2.
        fragment.count = height;
        fragment.offset = offset;
        fragment.setStateListener(listener);
        return fragment;
    }

    @Override
    public void onItemSelected(int top) {
        // 列表未在最顶端时，忽略滚动到0的请求
        if (top == 0 && listView != null && listView.getFirstVisiblePosition() > 0) {
            return;
        }
        Log.v("Tag_App", " scrollTo : " + top + "  " + offset);
        if (scrollView == null) {
            Log.v("Tag_App", "information svScrollView == null ");
        } else {
            scrollView.scrollTo(0, top);
        }

    }

    @Override
    public void loadData(boolean getDataFromCacheIfNoNetwork) {
        // When true, the rows already shown are dropped before reloading; createViews and the
        // refresh listener pass false.
        if (getDataFromCacheIfNoNetwork) {
            if (adapter != null) {
                adapter.clear();
            }
        }

        // A refresh cancels the running task and builds a fresh one before requesting page 1.
        if (refreshing && requestManager != null) {
            requestManager.cancel(true);
            requestManager = null;
        }
        if (requestManager == null) {
            requestManager = new RequestTask(callback);
        }

        request = new NewsListRequest(selectedIndex, 10, 1);
        request.starId = selectedIndex;
        requestManager.execute(request);
        loading = true;
        loadingView.showLoading();
    }

    @Override
    public void onValueChanged(String value, boolean finishPullRight, int offset) {
        // do nothing
    }

    @Override
    public void onScroll(int offset, int scrolly) {
        // do nothing
    }

    @Override
    public View createViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.news_fragment, container, false);
        refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.lvPush);
        scrollView = (CustomScrollView) rootView.findViewById(R.id.information_scrollview);
        retryView = LayoutInflater.from(getActivity()).inflate(R.layout.click_reload_more, null);
        listView = refreshListView.getRefreshableView();
        listView.setDividerHeight(0);
        adapter = new NewsListAdapter(getActivity(), null);
        listView.setAdapter(adapter);
        refreshListView.setMode(Mode.PULL_FROM_START);
        // The state controller is built on the whole root view rather than on a list footer as in
        // the other fragments.
        loadingView = new PageStateController(rootView);

        scrollView.setScrollViewListener(new ScrollSyncListener(this));

        scrollView.setOnScrollListener(new LoadMoreListener2(this));
        retryView.setOnClickListener(new EmptyClickListener(this));
        refreshListView.setOnRefreshListener(new RefreshListener2(this));
        loadingView.setReloadListener(new RetryClickListener2(this));
        loadData(false);
        return rootView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public void loadMore() {
        if (request == null) {
            loadingView.hide();
            return;
        }
        if (loading || refreshing) {
            loadingView.hide();
            return;
        }
        // A false result means the last page came back short, so the user gets the no-more-data
        // message through stateListener.
        if (!isAllLoaded()) {
            stateListener.onValueChanged(WoFansApplication.getInstance().getResources().getString(R.string.loading_no_more_data), false, offset);
        } else {
            request.nextPage();
            requestManager.execute(request);
            loading = true;
        }
    }

    public boolean isAllLoaded() {
        // Example with page size 10: page 2 with 17 rows gives 20 > 17, so paging ends and no-data
        // shows only at 0 rows; with 20 rows it shows loading and returns true, so loadMore
        // requests page 3.
        if (request.getPageSize() * request.getPage() > adapter.getCount()) {
            if (adapter.getCount() == 0) {
                loadingView.showNoData();
            } else {
                loadingView.hide();
            }
            return false;
        }
        loadingView.showLoading();
        return true;
    }
}
