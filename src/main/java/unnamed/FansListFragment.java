/*
 * Paged feed fragment for the current user's fans id. createViews builds a pull-to-refresh list
 * with a footer that shows loading, end, no-data or reload states, wires scroll-end, refresh and
 * retry listeners, and fetches the first page. loadFirstPage and loadMore run the same RequestTask
 * with one shared FollowNewsRequest, whose page number loadMore advances. The loading flag makes
 * loadMore ignore calls while a request is marked in flight.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 粉丝动态fragment
 */
public final class FansListFragment extends BaseFragment {

    Context context;

    PullToRefreshListView refreshLayout;
    private ListView listView;
    NewsListAdapter adapter;
    private View footerView;
    PageStateController footerHelper;

    /**
     * 明星动态请求参数
     */
    FollowNewsRequest pagingParams;
    private RequestTask loader;
    private RequestCallback2 callback = new NewsListCallback3(this);

    public static FansListFragment newInstance(String title) {
        FansListFragment f = new FansListFragment();
        f.title = title;

        return f;
    }

    @Override
    public final View createViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        rootView = inflater.inflate(R.layout.fragment_news_list, container, false);

        refreshLayout = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
        listView = refreshLayout.getRefreshableView();

        adapter = new NewsListAdapter(context, null);
        listView.setAdapter(adapter);
        listView.setDividerHeight(0);

        footerView = LayoutInflater.from(context).inflate(R.layout.layout_view_end, null);
        footerHelper = new PageStateController(footerView);
        // The footer sits below the last row and is driven by footerHelper, which checkHasMore
        // switches between states.
        listView.addFooterView(footerView);

        listView.setOnScrollListener(new LoadMoreScrollListener(new RefreshStateListener(this)));
        refreshLayout.setOnRefreshListener(new RefreshListener3(this));
        footerHelper.setReloadListener(new RetryClickListener5(this));

        loadFirstPage();
        return rootView;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    public final void loadMore() {
        // No request exists before loadFirstPage has run, and an active load must finish before
        // another page is asked for.
        if (pagingParams == null || loading) {
            return;
        }

        boolean hasMore = checkHasMore();

        if (!hasMore) {
            ToastUtils.show(context, "没有更多数据了", false);
        } else {
            pagingParams.nextPage();
            loader.execute(pagingParams);
            loading = true;
        }
    }

    public final boolean checkHasMore() {
        boolean hasMore = true;

        // A short last page means the end was reached. With a page size of 10, page 2 and 17
        // items, 20 > 17, so nothing more is fetched; with 20 items the check fails and the footer
        // shows loading.
        if (pagingParams.getPageSize() * pagingParams.getPage() > adapter.getCount()) {
            if (adapter.getCount() == 0) {
                footerHelper.showNoData();
            } else {
                footerHelper.showEnd(1);
            }
            hasMore = false;
        } else {
            footerHelper.showLoading();
        }

        return hasMore;
    }

    public final void loadFirstPage() {
        if (loader == null) {
            loader = new RequestTask(callback);
        }

        // A fresh request object is made, so the page number restarts even after loadMore has
        // advanced it.
        pagingParams = new FollowNewsRequest(UserSession.getCurrentUser().getFansid(), 10, 1);
        loading = true;

        loader.execute(pagingParams);
    }
}
