/*
 * A tab that lists video collections for one star in a pull-to-refresh grid, loading them page by
 * page through MvColListRequest and a reused RequestTask. MvCollectionLoadCallback applies each
 * result to the adapter and the PageStateController, while the listeners set in createViews route
 * pull-down refresh, end-of-scroll paging, retry, item taps and title taps back here. The
 * refreshing and loading flags, shared with those classes, decide whether a result replaces or
 * extends the list and block overlapping page loads.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.telnonor.activity.VideosDetailActivity;
import com.telnonor.application.WoFansApplication;
import com.telnonor.control.CustomScrollView;

public final class MvCollectionFragment extends BaseListFragment {

    PullToRefreshGridView refreshView;
    PageStateController stateLayout;


    public MvCollectionAdapter adapter;
    /**
     * The request being paged; loadData replaces it with a first-page request and loadNextPage
     * advances it in place.
     */
    MvColListRequest request;
    /**
     * One task is reused across pages; it is dropped and rebuilt only when a refresh cancels it.
     */
    private RequestTask taskRunner;
    private GridView gridView;
    public TextView titleView;
    CustomScrollView scrollView;
    /**
     * Prefix for the search page opened from the title; the star name is appended as is.
     */
    String searchUrlBase = "http://www.soku.com/m/y/video?q=";



    @Override
    public final void onItemSelected(int verticalOffset) {
        // Scrolls when the offset is non-zero, or when the grid is missing or at its first row.
        if (verticalOffset != 0 || gridView == null || gridView.getFirstVisiblePosition() <= 0) {
            if (scrollView == null) {
                Log.v("Tag_App", "video svScrollView == null ");
                return;
            }
            Log.v("Tag_App", " scrollTo : " + verticalOffset + "  " + offset);
            scrollView.scrollTo(0, verticalOffset);
        }
    }

    @Override
    public final void onScroll(int scrollX, int scrollY) {
    }

    //////////////////////////////////////////////////////////////////////////

    /**
     * @param indexPageOffset 缺省页高度
     */
    public static MvCollectionFragment newInstance(
            int starId, String responseString,
            ValueListener stateListener,
            String tabName,
            int tabIndex, int indexPageOffset) {
        // responseString is not used; the tab name goes to title3, the star id to selectedIndex,
        // the tab index to offset and indexPageOffset to count, which the load callback applies as
        // the grid height.
        MvCollectionFragment fragment = new MvCollectionFragment();
        fragment.title3 = tabName;
        fragment.selectedIndex = starId;
        fragment.count = indexPageOffset;
        fragment.offset = tabIndex;
        fragment.setStateListener(stateListener);
        return fragment;
    }

    public final void openCollectionDetail(final int collectionId, final String collectionName) {
        Intent intent = new Intent(getActivity(), VideosDetailActivity.class);
        intent = AppUtils.putCollection(intent, collectionId, collectionName);
        intent = AppUtils.putStarId(intent, selectedIndex);
        getActivity().startActivity(intent);
    }

    @Override
    public final void onValueChanged(String responseString, boolean fromPlayer, int responseCode) {
    }


    @Override
    public final void loadData(boolean preferCache) {
        // Passing true empties the adapter before reloading; false keeps the current items until
        // the result arrives.
        if (preferCache && adapter != null) {
            adapter.clear();
        }

        if (refreshing && taskRunner != null) {
            // 再次刷新 取消上一次请求
            taskRunner.cancel(true);
            taskRunner = null;
        }

        // Outside a refresh the existing task is reused, so a plain reload runs on the same task
        // as earlier pages.
        if (taskRunner == null) {
            taskRunner = new RequestTask(loadCallback);
        }

        // Always restarts at page 1 with 10 items per page; the star id is also copied into the
        // request's starId field.
        request = new MvColListRequest(selectedIndex, 10, 1);
        request.starId = selectedIndex;
        taskRunner.execute(request);
    }

    private RequestCallback2 loadCallback = new MvCollectionLoadCallback(this);

    @Override
    public final View createViews(
            LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mv_collection_list, container, false);
        refreshView = (PullToRefreshGridView) rootView.findViewById(R.id.grid);
        scrollView = (CustomScrollView) rootView.findViewById(R.id.scrollView);
        gridView = refreshView.getRefreshableView();
        // Only pulling down from the top refreshes; paging is driven by the scroll view's
        // end-of-scroll listener instead.
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        adapter = new MvCollectionAdapter(this.getActivity(), null, gridView);

        gridView.setAdapter(adapter);

        rootView.findViewById(R.id.iv_badge_action_name);
        rootView.findViewById(R.id.badge_action);
        titleView = (TextView) rootView.findViewById(R.id.tv_video_time);
        titleView.setText("优酷");

        stateLayout = new PageStateController(rootView, EmptyType.picture_video_set, (byte) 0);

        scrollView.setScrollViewListener(new ScrollViewChangedListener(this));
        scrollView.setOnScrollListener(new ReloadOnScrollListener(this));
        refreshView.setOnRefreshListener(new GridRefreshListener2(this));
        gridView.setOnItemClickListener(new CollectionItemClickListener(this));
        titleView.setOnClickListener(new SearchButtonClickListener(this));
        stateLayout.setReloadListener(new FooterRetryClickListener(this));

        loadData(false);
        return rootView;
    }

    public final void loadNextPage() {
        // Nothing happens before a first request exists or while a load is running; loading is set
        // here and cleared by the callback.
        if (request != null
                && !loading) {
            if (!hasMorePages()) {
                /*已加载所有的数据*/
                String endOfList = WoFansApplication.getInstance().getResources().getString(R.string.end_of_list);
                // With nothing left, the end-of-list text goes to the state listener along with
                // this tab's index.
                stateListener.onValueChanged(endOfList, false, offset);
            } else {
                // The page is advanced before executing, which is why the retry handlers step it
                // back first.
                request.nextPage();
                taskRunner.execute(request);
                loading = true;
            }
        }
    }

    /**
     * @return 是否有更多的页面
     */
    public final boolean hasMorePages() {
        // Example: page size 10 on page 2 expects up to 20 items; with 17 loaded, 20 > 17 means
        // the last page came back short, so there is no more. Exactly 20 loaded reads as more, and
        // the next page is requested.
        if (request.getPageSize() * request.getPage() > adapter.getCount()) {
            // Besides answering, it sets the state layout: no-data for an empty list, hidden when
            // all is loaded, loading when more remain.
            if (adapter.getCount() == 0) {
                stateLayout.showNoData();
            } else {
                stateLayout.hide();
            }
            return false;
        } else {
            stateLayout.showLoading();
            return true;
        }
    }

    ////////////////////////////////////////////////////////////////////////
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
