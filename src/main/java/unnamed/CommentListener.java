/*
 * Login callback that opens the panel's comment view through showComment for a Comment action and
 * ignores all others.
 */
package unnamed;

final class CommentListener implements ActionCallback2 {
    private ArticleActionPanel owner;

    CommentListener(ArticleActionPanel panel) {
        owner = panel;
    }

    @Override
    public void onAction(PendingAction action) {
        if (action == PendingAction.Comment) {
            owner.showComment();
        }
    }
}
