package unnamed;

import cn.com.wo.http.result.NewsListResult.NewsBean;

/**
 * After a login for PendingAction.Share, repeats the click listener's share, now using the fans id
 * of the logged-in user.
 */
final class ShareLoginCallback implements ActionCallback2 {

    private VideoItemClickListener clickListener;

    ShareLoginCallback(VideoItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onLoginResult(PendingAction action) {
        if (action == PendingAction.Share) {
            NewsBean bean = this.clickListener.videoBean.toNewsBean();
            ShareHelper.getInstance().show(
            		this.clickListener.adapter.context,
                    UserSession.getCurrentUser().getFansid(),
                    this.clickListener.adapter.sourceType,
                    bean.getContentid(), 9);
        }
    }

}
