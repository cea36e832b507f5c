/*
 * Lists the current user's topics in a pull-to-refresh list, paged 10 at a time, with item clicks,
 * long-press handling and paging. createViews wires the adapter, footer state controller and
 * listener objects, then requestData loads page 1, and TopicListCallback fills the adapter and
 * records detailUrl. Listeners and callbacks share state through package-private fields: loading
 * and refreshing gate requests, pendingPosition holds the row picked for deletion, and
 * deletedCount offsets the end-of-list check. showDeleteConfirm opens the confirmation dialog, and
 * deleteTopic sends the request through DeleteCallback.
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

public final class TopicFragment extends BaseFragment {
    ListView listView;
    PullToRefreshListView refreshListView;
    PageStateController loadingView;
    TopicListAdapter adapter;
    MyTopicListRequest request;
    Context context;
    private View footerView;
    private RequestTask requestManager;
    /**
     * Rows removed locally; loadMore adds it to the adapter count, and TopicListCallback zeroes it
     * when a refresh returns a list.
     */
    int deletedCount = 0;
    /**
     * Detail link from the latest list response, passed on to the adapter.
     */
    String detailUrl = "";
    LoadingDialog progressDialog = null;
    private CenterMessageDialog confirmDialog = null;
    int pendingPosition = 0;
    private DeleteTopicRequest deleteRequest = null;
    private RequestTask deleteRequestManager = null;
    private RequestCallback2 callback = new TopicListCallback(this);
    private RequestCallback2 deleteCallback = new DeleteCallback(this);

    public static TopicFragment newInstance(Context context, String title) {
        final TopicFragment fragment = new TopicFragment();
        fragment.context = context;
        fragment.title = title;
        return fragment;
    }

    public void showDeleteConfirm(int pos) {
        if (confirmDialog == null) {
            confirmDialog = new CenterMessageDialog(context);
        }
        pendingPosition = pos;
        // A new ActionCallback is set on every call, while the dialog object itself is created
        // once and reused.
        confirmDialog.setCallback(new ActionCallback(this));

        confirmDialog.show();
        // Opening a confirmation cancels any delete request that is still running.
        if (deleteRequestManager != null) {
            deleteRequestManager.cancel(true);
        }
    }

    public void deleteTopic(int topicId) {
        if (!UserSession.isLoggedIn()) {
            ToastUtils.show(context, "你还未登陆，请先登陆", false);
            return;
        }

        deleteRequestManager = new RequestTask(deleteCallback);
        deleteRequest = new DeleteTopicRequest(UserSession.getCurrentUser().getFansid(), topicId);
        deleteRequestManager.execute(deleteRequest);
    }

    @Override
    public View createViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (context == null) {
            context = getActivity();
        }
        rootView = inflater.inflate(R.layout.master_home, container, false);
        refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.master_home);
        listView = refreshListView.getRefreshableView();
        adapter = new TopicListAdapter(context, null, -1);
        listView.setAdapter(adapter);
        listView.setDividerHeight(0);
        footerView = LayoutInflater.from(context).inflate(R.layout.list_view_footer, null);
        listView.addFooterView(footerView);
        loadingView = new PageStateController(footerView, EmptyType.my_dynamic_topic);
        listView.setOnItemClickListener(new NewsItemClickListener(this));

        listView.setOnItemLongClickListener(new TopicItemLongClickListener(this));

        listView.setOnScrollListener(new LoadMoreScrollListener(new PullLoadListener(this)));
        refreshListView.setOnRefreshListener(new PullRefreshListener(this));
        loadingView.setReloadListener(new RetryClickListener3(this));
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

        // Restarts at page 1 with size 10; during a refresh the callback replaces rows instead of
        // appending them.
        request = new MyTopicListRequest(UserSession.getCurrentUser().getFansid(), 10, 1);
        requestManager.execute(request);
        loading = true;
    }

    public void loadMore() {
        if (request == null || loading) {
            return;
        }

        // Deleted rows count as fetched: with page size 10 on page 1, 9 rows left after 1 delete
        // gives 10 > 10 false, so page 2 is requested.
        if (request.getPageSize() * request.getPage() > adapter.getCount() + deletedCount) {
            ToastUtils.show(context, "没有更多数据了", false);
        } else {
            request.nextPage();
            requestManager.execute(request);
            loading = true;
        }
    }
}
