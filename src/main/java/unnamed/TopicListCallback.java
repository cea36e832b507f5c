/*
 * Applies "my topics" responses to TopicFragment. onSuccess first stores the response's detail url
 * and hands it to the adapter. It then replaces rows on a refresh (zeroing deletedCount) or
 * appends a page, and finally shows an icon no-data state or hides the footer. A failure ends a
 * refresh with a toast or shows the reload prompt for the current page.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.MyTopicListResult;
import cn.com.wo.http.result.TopicListResult.TopicBean;

import java.util.List;

final class TopicListCallback implements RequestCallback2 {
    private TopicFragment fragment;

    TopicListCallback(TopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        if (!fragment.refreshing) {
            fragment.loadingView.showLoading();
        }
        fragment.loading = true;
    }

    @Override
    public void onSuccess(BaseResult result) {
        // Runs before the list check, so the detail url updates even when the response carries no
        // list; the result must be a non-null MyTopicListResult.
        fragment.detailUrl = ((MyTopicListResult) result).getDetailurl();
        fragment.adapter.setDetailInfo(fragment.detailUrl, -1);

        final List<TopicBean> list = ((MyTopicListResult) result).getTopicList();
        if (list != null) {
            if (fragment.refreshing) {
                // The rows are replaced with page 1, so earlier deletions no longer offset the
                // paging check.
                fragment.deletedCount = 0;
                fragment.refreshing = false;
                fragment.refreshListView.onRefreshComplete();
                fragment.adapter.setItems(list);
            } else {
                fragment.adapter.addItems(list);
            }
            fragment.loadingView.hide();
        } else if (fragment.refreshing) {
            fragment.refreshing = false;
            fragment.refreshListView.onRefreshComplete();
        }
        if (fragment.adapter.getCount() == 0) {
            fragment.loadingView.showNoDataWithIcon(R.drawable.ic_myphone);
        } else {
            fragment.loadingView.hide();
        }
        fragment.loading = false;
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        fragment.loading = false;
        if (fragment.refreshing) {
            fragment.refreshing = false;
            fragment.refreshListView.onRefreshComplete();
            ToastUtils.show(fragment.context, "数据刷新失败！", false);
        } else {
            final int page = fragment.request.getPage();
            // Only page 1 passes true to showReload.
            if (page == 1) {
                fragment.loadingView.showReload(true);
            } else {
                fragment.loadingView.showReload(false);
            }
        }
    }

    @Override
    public void onCancel() {
        fragment.loading = false;
        fragment.loadingView.hide();
    }
}
