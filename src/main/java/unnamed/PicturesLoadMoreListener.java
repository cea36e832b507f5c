package unnamed;

import com.telnonor.activity.PicturesDetailActivity;

public final class PicturesLoadMoreListener implements ScrollEndListener {

    /**
     * Moves the footer loader to End unless it has already reached End.
     */
    public final void onScrollEnd() {
        if (this.activity.getFooterLoader().state != PageState.End) {
            this.activity.getFooterLoader().showEnd(1);
        }
        ToastUtils.show(activity.getContext(), "没有更多数据了", false);
    }

    private PicturesDetailActivity activity;


    public PicturesLoadMoreListener(PicturesDetailActivity activity) {
        this.activity = activity;
    }
}
