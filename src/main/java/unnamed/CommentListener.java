package unnamed;

final class CommentListener implements ActionCallback2 {
    private ArticleActionPanel owner;

    CommentListener(ArticleActionPanel panel) {
        owner = panel;
    }

    @Override
    public void onAction(LoginAction action) {
        // Shows the comment view only for a Comment login result.
        if (action == LoginAction.Comment) {
            owner.showComment();
        }
    }
}
