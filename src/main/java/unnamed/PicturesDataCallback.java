/*
 * Drives the pictures list's footer loader through one HTTP request: loading on start, list or
 * empty state on success, a reload prompt on failure, and hidden on finish. Results replace the
 * adapter's items only when the response carries at least one photo, so a null or empty response
 * keeps the current items. After success, the adapter's count decides the footer state, not the
 * response alone.
 */
package unnamed;

import cn.com.wo.http.result.AlbumDetailResult;
import cn.com.wo.http.result.AlbumDetailResult$PhotoListBean;
import cn.com.wo.http.result.BaseResult;

import com.telnonor.activity.PicturesDetailActivity;

import java.util.List;

public final class PicturesDataCallback implements HttpCallback {

    public final void onStart() {
        this.activity.getFooterLoader().showLoading();
    }

    public final void onSuccess(BaseResult requestResult) {
        if (requestResult != null) {
        	List<AlbumDetailResult$PhotoListBean> items = ((AlbumDetailResult) requestResult).getList();
            if (items.size() > 0) {
                activity.adapter.setItems(items);
                this.activity.getFooterLoader().showViewOnly(this
                        .activity.getListView());
            }
        }
        // Example: a null result with an empty adapter shows the no-data state; the same result
        // with 5 items already shown keeps the list visible.
        if (activity.adapter.getCount() == 0) {
            this.activity.getFooterLoader().showNoDataHidingView(this.activity.getListView());
        } else {
            this.activity.getFooterLoader().showViewOnly(this.activity.getListView());
        }
    }

    public final void onFailure(String resultCode, String resultMsg) {
        // The request's page number picks the reload variant: page 1 passes true, any later page
        // passes false.
        if (activity.getRequest().getPage() == 1) {
            this.activity.getFooterLoader().showReload(true);
        } else {
            this.activity.getFooterLoader().showReload(false);
        }
    }

    public final void onFinish() {
        this.activity.getFooterLoader().hide();
    }

    private PicturesDetailActivity activity;


    public PicturesDataCallback(PicturesDetailActivity activity) {
        this.activity = activity;
    }
}
