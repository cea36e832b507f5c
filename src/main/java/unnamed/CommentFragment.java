/*
 * Shows the current user's comments in a pull-to-refresh list, paged 10 at a time, with delete
 * support. createViews wires the list, adapter and footer state controller, attaches the scroll,
 * refresh, retry and adapter action listeners, and starts the first page through requestData. The
 * listener and callback classes read and write its package-private fields directly: loading and
 * refreshing gate new requests, pendingPosition holds the row chosen for deletion, and
 * deletedCount offsets the end-of-list check. A delete goes through showDeleteConfirm, then
 * DeleteConfirmListener, then deleteComment, then CommentDeleteCallback.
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

public final class CommentFragment extends BaseFragment {
    Context context;
    PullToRefreshListView refreshListView;
    private ListView listView;
    private View footerView;
    PageStateController loadingView;
    CommentListAdapter adapter;
    GetCommentToOtherRequest request;
    private RequestTask requestManager;
    LoadingDialog progressDialog = null;
    /**
     * Rows removed locally since loading, added to the adapter count in loadMore's end check;
     * CommentListCallback resets it when a refresh fails.
     */
    int deletedCount = 0;
    private DeleteCommentRequest deleteRequest = null;
    private RequestTask deleteRequestManager = null;
    private CenterMessageDialog confirmDialog = null;
    /**
     * Row index recorded by showDeleteConfirm and read both when the confirmation fires and when
     * the delete succeeds.
     */
    int pendingPosition = 0;
    private RequestCallback2 callback = new CommentListCallback(this);
    private RequestCallback2 deleteCallback = new CommentDeleteCallback(this);

    public static CommentFragment newInstance(Context context, String title) {
        final CommentFragment fragment = new CommentFragment();
        fragment.context = context;
        fragment.title = title;
        return fragment;
    }

    public void showDeleteConfirm(int pos, int templateId) {
        if (confirmDialog == null) {
            confirmDialog = new CenterMessageDialog(context);
        }
        pendingPosition = pos;
        // A new listener on each call binds the current templateId, while the row index is read
        // from pendingPosition when the user confirms.
        confirmDialog.setCallback(new DeleteConfirmListener(this, templateId));
        confirmDialog.show();
        // Opening another confirmation cancels any delete request that is still running.
        if (deleteRequestManager != null) {
            deleteRequestManager.cancel(true);
        }
    }

    public void deleteComment(int pos, int templateId) {
        if (!UserSession.isLoggedIn()) {
            ToastUtils.show(context, "你还未登陆，请先登陆", false);
            return;
        }

        deleteRequestManager = new RequestTask(deleteCallback);
        deleteRequest = new DeleteCommentRequest(UserSession.getCurrentUser().getFansid(), pos, templateId);
        deleteRequestManager.execute(deleteRequest);
    }

    @Override
    public View createViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to the host activity when the fragment was created without newInstance.
        if (context == null) {
            context = getActivity();
        }
        rootView = inflater.inflate(R.layout.master_home, container, false);
        refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.master_home);
        listView = refreshListView.getRefreshableView();
        adapter = new CommentListAdapter(context, null, true);
        listView.setAdapter(adapter);
        listView.setDividerHeight(0);
        footerView = LayoutInflater.from(context).inflate(R.layout.list_view_footer, null);
        listView.addFooterView(footerView);
        listView.setDividerHeight(0);
        loadingView = new PageStateController(footerView, EmptyType.my_dynamic_comment);
        listView.setOnScrollListener(new LoadMoreScrollListener(new CommentLoadMoreListener(this)));
        adapter.setActionHandler(new CommentActionHandler(this));
        refreshListView.setOnRefreshListener(new CommentRefreshListener(this));
        loadingView.setReloadListener(new CommentRetryClickListener(this));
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

        // Always restarts at page 1 with a page size of 10; a refresh reuses this path with
        // refreshing set, so the callback replaces rows instead of appending them.
        request = new GetCommentToOtherRequest(UserSession.getCurrentUser().getFansid(), 10, 1);
        requestManager.execute(request);
        loading = true;
    }

    public void loadMore() {
        if (request == null || loading) {
            return;
        }

        // A short last page marks the end: with page size 10 on page 2, 17 rows plus 0 deleted
        // gives 20 > 17, so nothing is requested, while 20 rows moves on to page 3.
        if (request.getPageSize() * request.getPage() > adapter.getCount() + deletedCount) {
            ToastUtils.show(context, "没有更多数据了", true);
        } else {
            request.nextPage();
            requestManager.execute(request);
            loading = true;
        }
    }
}
