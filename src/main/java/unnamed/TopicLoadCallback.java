/*
 * Receives the RequestTask events for TopicListFragment loads and updates the fragment's list,
 * state view and loading and refreshing flags. For a first-page load that is not a refresh,
 * onStart shows a cached result at once. It then marks the fragment as refreshing, so the network
 * result replaces those items instead of being appended. onSuccess stores detailUrl, merges the
 * topics, sets the padding, schedules the layout check, and updates the page state or broadcasts
 * that there is no data.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Intent;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.TopicListResult;

import com.telnonor.application.WoFansApplication;

import java.util.List;

final class TopicLoadCallback implements RequestCallback2 {
    private TopicListFragment fragment;
    private BaseResult result;
    TopicLoadCallback(TopicListFragment topiclistfragment) {
        fragment = topiclistfragment;
        result = null;
    }

    @Override
    public final void onStart() {
        fragment.loading = true;
        // The cache applies only to page 1 when no refresh is running; later pages and refreshes
        // drop any cached result.
        if (!(fragment.refreshing || fragment.request.getPage() > 1)) {
            fragment.stateHelper.showLoading();
            if (fragment.active) {
                result = ResultCache.getInstance().loadResult(fragment.request,
                        fragment.request.buildParams());
                if (result != null) {
                    onSuccess(result);
                    // This is set after the cached page is shown. The network response then takes
                    // the setItems branch in onSuccess and replaces the cached rows instead of
                    // duplicating them.
                    fragment.refreshing = true;
                }
            }
        } else {
            result = null;
        }
    }

    @Override
    public final void onSuccess(BaseResult baseresult) {
        TopicListResult topicresult = (TopicListResult) baseresult;
        List<TopicListResult.TopicBean> topicList = topicresult.getTopiclist();
        fragment.detailUrl = topicresult.getDetailurl();
        fragment.adapter.setDetailInfo(fragment.detailUrl, fragment.selectedIndex);
        if (topicList != null && topicList.size() > 0) {
            if (fragment.refreshing) {
                fragment.refreshing = false;
                fragment.adapter.setItems(topicList);
                fragment.pullToRefresh.onRefreshComplete();
            } else {
                fragment.adapter.addItems(topicList);
            }
            // A fixed padding of 10000 is applied, and the fragment's layout check runs 100 ms
            // after the new rows are set.
            AppUtils.setListPadding(fragment.listView,
                    10000);
            fragment.handler.postDelayed(fragment.scrollRunnable, 100L);
        } else if (fragment.refreshing) {
            fragment.refreshing = false;
            fragment.pullToRefresh.onRefreshComplete();
        }
        // An adapter that is still empty shows the no-data view at height count and sends the
        // app-wide "topic_no_data" broadcast.
        if (fragment.adapter.getCount() <= 0) {
            fragment.stateHelper.showNoDataAtHeight(
                    fragment.pullToRefresh, fragment.count);
            //没有数据，发送广播
            Intent intent = new Intent("topic_no_data");
            WoFansApplication.getInstance().sendBroadcast(intent);
        } else {
            fragment.hasMoreData();
        }
        fragment.loading = false;
    }

    @Override
    public final void onCancel() {
        fragment.loading = false;
        fragment.stateHelper.showViewOnly(fragment.pullToRefresh);
    }

    @Override
    public final void onFailure(String s, String s1) {
        fragment.loading = false;
        // During a refresh, the pull is ended and the network-error text is reported. Otherwise
        // the reload view is shown, passing whether the failed page was the first.
        if (fragment.refreshing) {
            fragment.refreshing = false;
            fragment.pullToRefresh.onRefreshComplete();
            fragment.stateListener.onValueChanged(
                    WoFansApplication.getInstance().getResources().getString(
                            R.string.prompt_netError), false,
                    fragment.offset);
        } else {
            if (fragment.request.getPage() == 1) {
                fragment.stateHelper.showReload(true);
            } else {
                fragment.stateHelper.showReload(false);
            }
        }
    }

}
