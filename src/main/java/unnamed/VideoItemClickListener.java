/*
 * Routes taps on one video row to the adapter. The cover starts playback; the like, comment,
 * collect and share buttons each run their own action. Like, collect and share need a logged-in
 * user. Without one, a login callback is stored with LoginPromptManager under a PendingAction and
 * the login dialog is shown; that callback later reads this listener's adapter, holder, bean and
 * position. Taps on the container layout are ignored.
 */
package unnamed;

import android.view.View;

import cn.com.wo.http.result.NewsListResult.NewsBean;
import cn.com.wo.http.result.VideosDetailResult;

final class VideoItemClickListener implements View.OnClickListener {
    
    /**
     * These fields are package-visible so that the login callbacks can replay the action on the
     * same row.
     */
    final VideoListAdapter adapter;
    final ViewHolder3 holder;
    final VideosDetailResult.VideoListBean videoBean;
    final int position;
    
    VideoItemClickListener(VideoListAdapter adapter, ViewHolder3 holder, 
    		VideosDetailResult.VideoListBean videoBean, int position) {
    	this.adapter = adapter;
    	this.holder = holder;
    	this.videoBean = videoBean;
    	this.position = position;
    }
    
    @Override
    public final void onClick(View v) {
        // Views are matched by identity. A view that matches none of the holder's buttons does
        // nothing.
        if (v != holder.containerLayout) {
            if (v == holder.coverImage) {
                // 播放
                adapter.playVideo(holder, videoBean);
            } else if (v == holder.upButton) {
                // 喜欢
                if (videoBean.getIsUp() == 1) {
                    // A row already liked (isUp == 1) only gets a toast. No request is sent and no
                    // login is asked for.
                    ToastUtils.show(adapter.context, "已喜欢过", false);
                } else if (!UserSession.isLoggedIn()) {
                    // 未登录
                    LoginPromptManager.getInstance().setPendingAction(
                            new FavLoginCallback(this),
                            PendingAction.FAV);
                    // The like is sent later by FavLoginCallback, once login reports
                    // PendingAction.FAV.
                    LoginPromptManager.getInstance().showLoginDialog(adapter.context);
                } else {
                    // 已登录
                    adapter.likeVideo(holder, position, videoBean);
                }
            } else if (v == holder.commentButton) {
                // 评论
                NewsBean newsbean = videoBean.toNewsBean();
                // The comment screen receives the row as a NewsBean, with its star id set to the
                // adapter's sourceType.
                newsbean.setStarid(adapter.sourceType);
                AppUtils.openComments(adapter.context, newsbean, adapter.sourceType, false);
            } else if (v == holder.collectButton) {
                // 收藏
                if (videoBean.getIsCol() == 1) {
                    // A collected row is uncollected at once. Unlike collect, no login check runs
                    // first.
                    adapter.uncollectVideo(holder, position, videoBean);
                } else {
                    if (!UserSession.isLoggedIn()) {
                        // 未登录
                        LoginPromptManager
                                .getInstance()
                                .setPendingAction(new CollectLoginCallback(this),
                                        PendingAction.Collection);
                        // The collect resumes in CollectLoginCallback only if login reports
                        // PendingAction.Collection.
                        LoginPromptManager.getInstance().showLoginDialog(adapter.context);
                    } else {
                        // 已登录
                        adapter.collectVideo(holder, position, videoBean);
                    }
                }
            } else if (v == holder.shareButton) {
                // 分享
                if (UserSession.isLoggedIn()) {
                    // The share passes the current fans id, the adapter's sourceType, the row's
                    // content id and the literal 9, the same code the adapter's requests pass.
                    NewsBean bean = videoBean.toNewsBean();
                    ShareHelper
                            .getInstance()
                            .show(adapter.context,
                                    UserSession.getCurrentUser().getFansid(),
                                    adapter.sourceType, bean.getContentid(), 9);
                } else {
                    // ShareLoginCallback repeats this same share call once login reports
                    // PendingAction.Share.
                    LoginPromptManager.getInstance().setPendingAction(new ShareLoginCallback(this),
                            PendingAction.Share);
                    LoginPromptManager.getInstance().showLoginDialog(adapter.context);
                }
            }
        }
    }

    
}
