/*
 * Shows a paged activity list with pull-to-refresh. createViews wires the list, a footer driven by
 * PageStateController, and listeners for scroll end, pull, row click and retry, then loads page 1.
 * Every request runs through one reused RequestTask with ActivityListCallback, which writes
 * results back into the package-visible fields adapter, footerHelper, refreshView, loading and
 * refreshing. pageRequest tracks the current page: loadNextPage advances it, and a refresh
 * replaces it with a new page-1 request.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public final class ActivityListFragment extends BaseTabFragment {
    private ListView listView;
    PullToRefreshListView refreshView;
    ActivityListAdapter adapter = null;
    private View footerView;
    PageStateController footerHelper;
    GetActivitiesRequest pageRequest = null;
    private RequestTask requestExecutor = null;
    /**
     * Created with the fragment and shared by every request, so all responses update this same
     * fragment.
     */
    private RequestCallback2 callback = new ActivityListCallback(this);

    public static ActivityListFragment newInstance(String title) {
        ActivityListFragment fragment = new ActivityListFragment();
        fragment.title = title;
        return fragment;
    }

    public final View createViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.tab_container_fragment, container, false);
        this.refreshView = (PullToRefreshListView)this.rootView.findViewById(R.id.main_tab_list);
        this.listView = this.refreshView.getRefreshableView();
        this.adapter = new ActivityListAdapter(this.getActivity(), null);
        this.listView.setAdapter(this.adapter);
        this.footerView = LayoutInflater.from(this.getActivity()).inflate(R.layout.listview_footer, null);
        this.listView.addFooterView(this.footerView);
        // The footer is added to the list before its controller is built, so the state changes
        // below act on the visible footer row.
        this.footerHelper = new PageStateController(this.footerView, (byte)0);
        this.listView.setDividerHeight(0);
        this.listView.setOnScrollListener(new LoadMoreScrollListener(new LoadMoreListener(this)));
        this.refreshView.setOnRefreshListener(new ActivityRefreshListener(this));
        this.listView.setOnItemClickListener(new ActivityItemClickListener(this));
        this.footerHelper.setReloadListener(new RetryClickListener(this));
        // Starts the first load as soon as the view exists. This runs only when BaseTabFragment
        // actually rebuilds the view.
        this.loadFirstPage();
        return this.rootView;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void loadFirstPage() {
        if(this.requestExecutor == null) {
            this.requestExecutor = new RequestTask(this.callback);
        }

        // A fresh request with 10 items per page, starting at page 1. Any page counter from
        // earlier scrolling is dropped.
        this.pageRequest = new GetActivitiesRequest(10, 1);
        this.requestExecutor.execute(this.pageRequest);
    }

    public final void loadNextPage() {
        // Ignored before the first request exists or while a load is running, so repeated
        // scroll-end events during a load do not stack requests.
        if(this.pageRequest != null && !this.loading) {
            if(!this.checkHasMore()) {
                // The end footer is shown only once; further scroll ends after that point produce
                // just the toast.
                if(this.footerHelper.state != PageState.End) {
                    this.footerHelper.showEndWithHeight(1, 2131230740);
                }

                ToastUtils.show(this.getActivity(), "没有更多数据了", false);
            } else {
                this.pageRequest.nextPage();
                this.requestExecutor.execute(this.pageRequest);
                // Set right after execute as well as in the callback's onStart, so a second scroll
                // end arriving before onStart is still blocked.
                this.loading = true;
            }
        }
    }

    public final boolean checkHasMore() {
        boolean hasMore;
        // Pages are assumed full unless the count falls short. At page 2 with size 10, a count of
        // 17 gives 20 > 17, so there is no more data. A count of 20 gives 20 > 20, which is false,
        // so another page is requested.
        if(this.pageRequest.getPageSize() * this.pageRequest.getPage() > this.adapter.getCount()) {
            // Apart from the return value, this also sets the footer: no data for an empty list,
            // hidden when a short last page arrived, loading when more is expected.
            if(this.adapter.getCount() == 0) {
                this.footerHelper.showNoData();
            } else {
                this.footerHelper.hide();
            }

            hasMore = false;
        } else {
            this.footerHelper.showLoading();
            hasMore = true;
        }

        return hasMore;
    }
}
