/*
 * Shows the current user's points records in a pull-to-refresh list, paged 10 at a time and
 * filtered by a mode value. createViews builds the list, adapter and footer state controller,
 * hooks up the scroll, refresh and retry listeners, and loads page 1. PointsListCallback then
 * updates the adapter and footer through package-private fields. The loading and refreshing flags,
 * set here and in the callback, keep scroll events from starting overlapping requests.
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

public final class MyContributionFragment extends BaseFragment {
    Context context;
    private int mode = 0;
    PullToRefreshListView refreshListView;
    private ListView listView;
    private View footerView;
    PageStateController loadingView;
    FansPointsAdapter adapter;
    GetFansPointsListRequest request;
    private RequestTask requestManager;
    private RequestCallback2 callback = new PointsListCallback(this);

    public static MyContributionFragment newInstance(Context context, String title, int mode) {
        final MyContributionFragment fragment = new MyContributionFragment();
        fragment.title = title;
        fragment.context = context;
        fragment.mode = mode;
        final Bundle args = new Bundle();
        // Mode is also kept in the arguments bundle because createViews reads it back from there,
        // so the value survives the fragment being re-created without newInstance.
        args.putInt("mode", mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (context == null) {
            context = getActivity();
        }
        mode = getArguments().getInt("mode");
        rootView = inflater.inflate(R.layout.master_home, container, false);
        refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.master_home);
        listView = refreshListView.getRefreshableView();
        listView.setDividerHeight(0);
        // Only mode 0 sets the adapter's boolean flag.
        adapter = new FansPointsAdapter(context, null, mode == 0);
        listView.setAdapter(adapter);
        footerView = LayoutInflater.from(context).inflate(R.layout.list_view_footer, null);
        listView.addFooterView(footerView);
        loadingView = new PageStateController(footerView, EmptyType.my_contribution);
        listView.setOnScrollListener(new LoadMoreScrollListener(new PointsLoadMoreListener(this)));
        refreshListView.setOnRefreshListener(new PointsRefreshListener(this));
        loadingView.setReloadListener(new PointsRetryClickListener(this));
        requestData();
        return rootView;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void requestData() {
        if (requestManager == null) {
            requestManager = new RequestTask(callback);
        }

        // The loading flag is left to PointsListCallback.onStart rather than set here.
        request = new GetFansPointsListRequest(UserSession.getCurrentUser().getFansid(), mode, 10, 1);
        requestManager.execute(request);
    }

    public void loadMore() {
        if (request == null || loading) {
            return;
        }

        // There is no deleted-row offset here: with page size 10 on page 1, 8 rows gives 10 > 8
        // and paging ends.
        if (request.getPageSize() * request.getPage() > adapter.getCount()) {
            ToastUtils.show(context, "没有更多数据了", false);
        } else {
            request.nextPage();
            requestManager.execute(request);
            loading = true;
        }
    }
}
