package unnamed;

import com.telnonor.activity.PicturesDetailActivity;

public final class PicturesLoadMoreListener implements ReadyCallback {

    /**
     * Moves the footer loader to state 1 unless it has already reached End.
     */
    public final void onLoadMore() {
        if (PicturesDetailActivity.getFooterLoader(this.activity).state != PageState.End) {
            PicturesDetailActivity.getFooterLoader(this.activity).setState(1);
        }
        ToastUtils.show(PicturesDetailActivity.getContext(activity), "没有更多数据了", false);
    }

    private PicturesDetailActivity activity;


    public PicturesLoadMoreListener(PicturesDetailActivity activity) {
        this.activity = activity;
    }
}
