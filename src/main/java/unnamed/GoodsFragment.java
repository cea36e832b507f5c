/*
 * Shows a paged grid of goods for one category inside a custom scroll view, with pull-to-refresh
 * at the top and load-more when the scroll view reaches its end. createViews wires the scroll,
 * load-more, refresh and retry listener classes to this fragment and starts the first load. Every
 * load runs a RequestTask with a GoodsRequest, and GoodsLoadCallback applies the result back onto
 * the adapter and stateHelper. Two flags are shared with that callback: loadingMore blocks
 * overlapping loads, and refreshing2 makes the next successful result replace the grid items
 * instead of appending to them.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshHeaderGridView;
import com.handmark.pulltorefresh.library.extras.HeaderGridView;
import com.telnonor.control.CustomScrollView;

public final class GoodsFragment extends BaseListFragment {
    Context context;
    private HeaderGridView gridView;
    PullToRefreshHeaderGridView pullToRefresh;
    CustomScrollView scrollView;

    GoodsGridAdapter adapter;
    GoodsRequest request;
    PageStateController stateHelper;

    private LoadingDialog progressHandle = null; //进度dialog
    private RequestTask loader = null;   //请求loader


    /**
     * Set true by loadMore and by the callback's onStart, and cleared by the callback on success,
     * cancel or failure. While it is set, loadMore returns at once and refresh only ends the pull
     * animation.
     */
    boolean loadingMore = false;
    /**
     * Set by refresh(). GoodsLoadCallback.onSuccess then calls setItems instead of addItems, ends
     * the pull indicator and clears this flag.
     */
    boolean refreshing2 = false;

    private RequestCallback2 loaderCallback = new GoodsLoadCallback(this);

    /**
     * position becomes selectedIndex, which is sent as the request category. loadAt is kept in
     * count, used for the list padding and the no-data height. itemSize is kept in offset, which
     * is reported to the stateListener.
     */
    public static GoodsFragment newInstance(int position, String tag,
                                            ValueListener listener, String title, int itemSize, int loadAt) {
        GoodsFragment f = new GoodsFragment();
        f.title3 = title;
        f.selectedIndex = position;
        f.count = loadAt;
        f.offset = itemSize;
        f.setStateListener(listener);
        return f;
    }

    @Override
    public void onScroll(int scrollY, int maxY) {
    }

    @Override
    public void onItemSelected(int firstY) {
        // A request to scroll to 0 is ignored while the grid already has later items at its top.
        if(firstY == 0 && gridView != null && gridView.getFirstVisiblePosition()>0){
            return;
        }
        if (scrollView == null) {
            Log.v("Tag_App", "goods svScrollView == null ");
        } else {
            Log.v("Tag_App", " scrollTo : " + firstY +"  "+ offset);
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
        // A refresh cancels any running task and drops it, so the block below builds a new task
        // together with a new GoodsRequest.
        if (refreshing) {
            if (loader != null) {
                loader.cancel(true);
                loader = null;
            }
        }
        // An existing task is reused with its existing request. categoryId is reassigned on every
        // call, so the current selectedIndex is always the one sent.
        if (loader == null) {
            loader = new RequestTask(loaderCallback);
            request = new GoodsRequest(selectedIndex, 10, 1);
        }
        request.categoryId = selectedIndex;
        loader.execute(request);
    }

    @Override
    public View createViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        rootView = inflater.inflate(R.layout.tag_portal_listview, container, false);
        pullToRefresh = (PullToRefreshHeaderGridView) rootView.findViewById(R.id.pull_refresh_grid2);
        scrollView = (CustomScrollView) rootView.findViewById(R.id.mainscroll);
        gridView = pullToRefresh.getRefreshableView();
        pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        stateHelper = new PageStateController(rootView);

        scrollView.setScrollViewListener(new GoodsScrollListener(this));
        scrollView.setOnScrollListener(new GoodsLoadMoreListener(this));
        pullToRefresh.setOnRefreshListener(new GoodsRefreshListener(this));
        stateHelper.setReloadListener(new RetryClickListener6(this));
        adapter = new GoodsGridAdapter(context, null, gridView);
        gridView.setAdapter(adapter);
        // The first load does not clear the adapter, because it was just created empty.
        loadData(false);

        return rootView;
    }

    /**
     * If a load-more is running, the pull is ended without a request. Otherwise refreshing2 is set
     * and page 1 is requested, so the callback replaces the grid contents instead of appending.
     */
    public void refresh() {
        if (loadingMore) {
            pullToRefresh.onRefreshComplete();
        } else {
            refreshing2 = true;
            if (loader == null) {
                loader = new RequestTask(loaderCallback);
                request = new GoodsRequest(
                        selectedIndex, 10, 1);
            } else {
                request.setPage(1); //重置到第一页
            }
            loader.execute(request);
        }
    }


    /**
     * This does nothing before the first request exists or while a load is running. When
     * hasMoreData says the last page was short, the no-data tip goes to stateListener. Otherwise
     * the next page is requested with a progress dialog.
     */
    public void loadMore() {
        if (request == null || loadingMore)
            return;

        if (!hasMoreData()) {
            stateListener.onValueChanged(
                    context.getResources().getString(R.string.no_data_tip),
                    false, offset);
        } else {
            request.nextPage();
            loader.execute(request);
            loadingMore = true;
            progressHandle = AppUtils.showProgress(context, progressHandle);
        }
    }

    /**
     * The adapter is compared with the items that full pages would hold. With page size 10 on page
     * 2, that is 20; 15 items means the last page was short, so there is no more data. With
     * exactly 20 items, more is assumed and the loading view is shown. The call also updates
     * stateHelper as a side effect.
     */
    public boolean hasMoreData() {
        boolean hasMore = true;
        if (request.getPageSize() * request.getPage() > adapter.getCount()) {
            // 没有更多数据了
            if (adapter.getCount() == 0) {
                stateHelper.showNoData();
            } else {
                stateHelper.hide();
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
        context = getActivity();
    }

}
