/*
 * Paged list of all news with pull-to-refresh. createViews builds the list, an end-of-list footer
 * driven by PageStateController, and the scroll, refresh and retry listeners, then loads the first
 * page. Requests go through one RequestTask whose callback is NewsListCallback2. loadFirstPage and
 * loadMore share the AllNewsRequest in pagingParams, which loadMore advances one page at a time
 * and the retry listener steps back.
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
 * 新闻列表,分页.
 */
public final class NewsListFragment2 extends BaseFragment {

    Context context;

    PullToRefreshListView refreshLayout;
    private ListView listView;
    NewsListAdapter adapter;
    private View footerView;
    PageStateController footerHelper;

    /**
     * All news请求参数
     */
    AllNewsRequest pagingParams;
    /**
     * Created on the first loadFirstPage and reused for every later page and refresh.
     */
    private RequestTask loader;
    private RequestCallback2 callback = new NewsListCallback2(this);

    public static NewsListFragment2 newInstance(String title) {
        NewsListFragment2 f = new NewsListFragment2();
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
        listView.addFooterView(footerView);

        listView.setOnScrollListener(new LoadMoreScrollListener(new NewsScrollListener(this)));
        refreshLayout.setOnRefreshListener(new NewsRefreshListener(this));
        footerHelper.setReloadListener(new NewsRetryClickListener(this));

        loadFirstPage();
        return rootView;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    public final void loadMore() {
        // There is no request before the first load, and while loading is set, repeated scroll-end
        // events are ignored.
        if (pagingParams == null || loading) {
            return;
        }

        boolean hasMore = checkHasMore();

        if (!hasMore) {
            ToastUtils.show(context, "没有更多数据了", true);
        } else {
            // loading is raised before execute, so the guard above is already closed when the
            // request starts.
            loading = true;
            pagingParams.nextPage();
            loader.execute(pagingParams);
        }
    }

    public final boolean checkHasMore() {
        boolean hasMore = true;

        // For a page size of 10 on page 3, 24 items means the end and the footer shows end. 30
        // items means more may follow and the footer shows loading; with no items it shows no
        // data.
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

        loading = true;
        // A new request starts from the first page; from NewsRefreshListener, refreshing is
        // already true, so the callback replaces the list.
        pagingParams = new AllNewsRequest(10, 1);
        loader.execute(pagingParams);
    }
}
