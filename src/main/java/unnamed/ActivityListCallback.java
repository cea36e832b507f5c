/*
 * Receives the lifecycle of an activity-list request and writes the outcome into the owning
 * fragment's package-visible fields and views. The fragment's refreshing flag chooses whether
 * results replace the list or are appended, and whether the pull-to-refresh header must be closed.
 * The loading flag is set on start and cleared on success or failure.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetActivitiesResult;

import java.util.List;

final class ActivityListCallback implements RequestCallback2 {
    private ActivityListFragment fragment;

    ActivityListCallback(ActivityListFragment fragment) {
        this.fragment = fragment;
    }

    public final void onStart() {
        this.fragment.loading = true;
        // During a pull-to-refresh the refresh header already shows progress, so the footer
        // spinner is shown only for page loads.
        if(!this.fragment.refreshing) {
            this.fragment.footerHelper.showLoading();
        }

    }

    public final void onSuccess(BaseResult result) {
        this.fragment.loading = false;
        List list = ((GetActivitiesResult)result).getActivitylist();
        if(list != null) {
            // Because refreshing is still true here, refresh results replace the list. The flag
            // must be cleared after this check, not before, or the new page would be appended to
            // stale items.
            if(this.fragment.refreshing) {
                this.fragment.adapter.setItems(list);
            } else {
                this.fragment.adapter.addItems(list);
            }
        }

        if(this.fragment.refreshing) {
            this.fragment.refreshing = false;
            this.fragment.refreshView.onRefreshComplete();
        }

        // On a non-empty list, checkHasMore both decides and sets the footer state; an empty
        // result shows the no-data footer.
        if(this.fragment.adapter.getCount() > 0) {
            this.fragment.checkHasMore();
        } else {
            this.fragment.footerHelper.showNoData();
        }

    }

    public final void onFailure(String code, String msg) {
        this.fragment.loading = false;
        if(this.fragment.refreshing) {
            this.fragment.refreshView.onRefreshComplete();
        }

        // The reload footer receives true only when page 1 fails, so a first-load failure is shown
        // differently from a failed later page.
        if(this.fragment.pageRequest.getPage() == 1) {
            this.fragment.footerHelper.showReload(true);
        } else {
            this.fragment.footerHelper.showReload(false);
        }

        ToastUtils.show(this.fragment.getActivity(), msg, false);
    }

    public final void onCancel() {
        this.fragment.footerHelper.hide();
    }
}
