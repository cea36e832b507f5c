package unnamed;

import cn.com.wo.http.result.AlbumDetailResult;
import cn.com.wo.http.result.AlbumDetailResult$PhotoListBean;
import cn.com.wo.http.result.BaseResult;

import com.telnonor.activity.PicturesDetailActivity;

import java.util.List;

public final class PicturesDataCallback implements HttpCallback {

    public final void onStart() {
        PicturesDetailActivity.getFooterLoader(this.activity).showLoading();
    }

    /**
     * A null result or an empty list leaves the adapter untouched, so earlier items stay on
     * screen.
     */
    public final void onSuccess(BaseResult requestResult) {
        if (requestResult != null) {
        	// Any non-null result is cast to AlbumDetailResult, and any other type fails here.
        	List<PhotoListBean> items = ((AlbumDetailResult) requestResult).getList();
            if (items.size() > 0) {
                activity.adapter.setList(items);
                PicturesDetailActivity.getFooterLoader(this.activity).showFooter(PicturesDetailActivity.getListView(this
                        .activity));
            }
        }
        // This runs after any update, so the footer hides only while the adapter holds no items.
        if (activity.adapter.getCount() == 0) {
            PicturesDetailActivity.getFooterLoader(this.activity).hideFooter(PicturesDetailActivity.getListView(this.activity));
        } else {
            PicturesDetailActivity.getFooterLoader(this.activity).showFooter(PicturesDetailActivity.getListView(this.activity));
        }
    }

    public final void onFailure(String resultCode, String resultMsg) {
        // A failure on page 1 passes true to setError, and any later page passes false.
        if (PicturesDetailActivity.getRequest(activity).getPage() == 1) {
            PicturesDetailActivity.getFooterLoader(this.activity).setError(true);
        } else {
            PicturesDetailActivity.getFooterLoader(this.activity).setError(false);
        }
    }

    public final void onFinish() {
        PicturesDetailActivity.getFooterLoader(this.activity).hideLoading();
    }

    private PicturesDetailActivity activity;


    public PicturesDataCallback(PicturesDetailActivity activity) {
        this.activity = activity;
    }
}
