/*
 * Routes taps on an article's action bar to the ArticleActionPanel it was built with: comment,
 * favourite toggle, like, share and showing or hiding the danmuView overlay. Every handled branch
 * except the one that calls onShareClick first checks the panel's userSession. When there is no
 * connection, that branch posts a numbered empty message to the panel's uiHandler after 100 ms
 * instead of acting. Adding a favourite also needs session config; without it the tap is parked
 * with LoginPromptManager through a CollectionListener, which later calls sendCollection.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    /**
     * The panel whose flags and request methods every branch reads and drives; CollectionListener
     * also reaches the panel through this field.
     */
    final ArticleActionPanel owner;

    ActionClickListener(ArticleActionPanel panel) {
        owner = panel;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.article_action:
                if (owner.userSession.isConnected()) {
                    ArticleActionPanel thisOwner = owner;
                    // Aims the comment box at the article itself: the kind goes through
                    // mapSubType, subKind is the id, the third argument is 1 and the reply fields
                    // are zero or empty, whereas the dialog listeners pass 0.
                    thisOwner.setCommentTarget(ArticleActionPanel.mapSubType(owner.articleKind), owner.subKind, 1, 0, 0, 0, "");
                } else {
                    // With no connection, message 0 is posted with a 100 ms delay, so uiHandler
                    // handles it after this click has returned.
                    owner.uiHandler.sendEmptyMessageDelayed(0, 100);
                }
                break;
            case R.id.article_fav_icon:
                if (owner.userSession.isConnected()) {
                    // favDone picks the direction: false adds a favourite and true removes it
                    // through FeedbackSender. Only the success callbacks flip the flag, so
                    // repeated taps during a request take the same direction.
                    if (!owner.favDone) {
                        if (owner.userSession.hasConfig()) {
                            owner.sendCollection();
                            break;
                        }
                        // The listener is registered before login is started, so the Collection
                        // callback is in place when login completes.
                        LoginPromptManager.getInstance().setCallback(new CollectionListener(this), PendingAction.Collection);
                        LoginPromptManager.getInstance().login(owner.context);
                    } else {
                        // 取消收藏的接口
                        ArticleActionPanel thisOwner = owner;
                        FeedbackSender feedbackSender = FeedbackSender.getInstance();
                        feedbackSender.setListener(new UnfavoriteCallback(thisOwner));
                        // UnfavoriteCallback is set before send so that it receives the start,
                        // error and completion callbacks of this request.
                        feedbackSender.send(thisOwner.userSession.getConfig(), thisOwner.articleKind, thisOwner.subKind);
                    }
                } else {
                    owner.uiHandler.sendEmptyMessageDelayed(2, 100);
                }
                break;
            case R.id.article_join:
                if (!owner.userSession.isConnected()) {
                    owner.uiHandler.sendEmptyMessageDelayed(1, 100);
                } else {
                    // zanDone blocks a second like; a repeat tap only shows a toast saying it was
                    // already liked.
                    if (!owner.zanDone) {
                        owner.sendFav(owner.articleKind, owner.subKind, 0);
                    } else {
                        ToastUtils.show(owner.context, "您已赞过了", false);
                    }
                }
                break;
            case R.id.article_collect_icon:
                // This tap skips the connection check and goes straight to onShareClick.
                owner.onShareClick();
                break;
            case R.id.article_share_icon:
                // 弹幕
                if (owner.userSession.isConnected()) {
                    ArticleActionPanel thisOwner = owner;
                    // A visible overlay is stopped, hidden and its icon switched to the off text
                    // in gray. Otherwise the overlay loads data first if isNeedDoRequest says so,
                    // resumes if it was stopped, and is then shown with the on text in blue.
                    if (thisOwner.danmuView.getVisibility() == View.VISIBLE) {
                        thisOwner.danmuView.setStop();
                        thisOwner.danmuView.setVisibility(View.GONE);
                        thisOwner.shareIcon.setText(R.string.font_danmu_off);
                        thisOwner.shareIcon.setTextColor(thisOwner.context.getResources().getColor(R.color.gray_color));
                    } else {
                        if (thisOwner.danmuView.isNeedDoRequest()) {
                            thisOwner.danmuView.load("" + thisOwner.subKind, ArticleActionPanel.mapSubType(thisOwner.articleKind));
                        }
                        if (thisOwner.danmuView.isStopped()) {
                            thisOwner.danmuView.setResume();
                        }
                        thisOwner.shareIcon.setText(R.string.font_danmu_on);
                        thisOwner.shareIcon.setTextColor(thisOwner.context.getResources().getColor(R.color.blue_text_color));
                        thisOwner.danmuView.setVisibility(View.VISIBLE);
                    }
                } else {
                    owner.uiHandler.sendEmptyMessageDelayed(4, 100);
                }
                break;
            default:
                break;
        }
    }
}
