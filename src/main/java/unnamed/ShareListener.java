/*
 * Login callback that, for a Share action, posts message 3 to the panel's uiHandler after 100 ms;
 * other actions are ignored.
 */
package unnamed;

final class ShareListener implements ActionCallback2 {
    private ArticleActionPanel owner;

    ShareListener(ArticleActionPanel panel) {
        owner = panel;
    }

    @Override
    public void onAction(PendingAction action) {
        if (action == PendingAction.Share) {
            owner.uiHandler.sendEmptyMessageDelayed(3, 100);
        }
    }
}
