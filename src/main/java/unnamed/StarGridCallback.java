/*
 * Handles star-list requests for StarGridFragment. Each success appends the page, picks the grid
 * or the no-data view, and notifies the selection listener, while a failure shows a reload prompt.
 * Success, failure and finish each clear loading and detach the fragment's presenter.
 */
package unnamed;

import android.view.View;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetStarListResult;
import cn.com.wo.http.result.GetStarListResult.StarInfo;

import java.util.List;

final class StarGridCallback implements RequestCallback2 {
    private StarGridFragment fragment;

    StarGridCallback(StarGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStart() {
        fragment.loading = true;
    }

    @Override
    public final void onSuccess(BaseResult result) {
        final GetStarListResult response = (GetStarListResult) result;
        final List<GetStarListResult.StarInfo> dataList = response.getStarlist();

        if (dataList != null) {
            fragment.adapter.addItems(dataList);
            fragment.footerView.showViewOnly(fragment.refreshLayout);
        }

        if (fragment.adapter.getCount() == 0) {
            // With nothing loaded, the grid is replaced by the no-data view.
            fragment.footerView.showNoDataHidingView(fragment.refreshLayout);
        } else {
            fragment.footerView.showViewOnly(fragment.refreshLayout);
        }

        if (fragment.selectionListener != null) {
            // Lets the selection listener react once the new stars are in the adapter.
            fragment.selectionListener.onSelectionChanged();
        }

        fragment.loading = false;
        AppUtils.detachPresenter(fragment.presenter);
    }

    @Override
    public final void onFailure(String code, String msg) {
        fragment.loading = false;

        if (fragment.pagingState.getPage() == 1) {
            // On a first-page failure the empty grid is hidden so only the reload prompt shows;
            // later pages keep the grid.
            fragment.refreshLayout.setVisibility(View.GONE);
            fragment.footerView.showReload(true);
        } else {
            fragment.footerView.showReload(false);
        }

        AppUtils.detachPresenter(fragment.presenter);
    }

    @Override
    public final void onFinish() {

        fragment.loading = false;
        AppUtils.detachPresenter(fragment.presenter);
    }

}
