/*
 * Runs the comment delete once the user confirms, combining the fragment's pendingPosition with
 * the templateId stored in position at construction.
 */
package unnamed;

final class DeleteConfirmListener implements ActionListener {

    private int position;
    private CommentFragment fragment;

    DeleteConfirmListener(CommentFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onAction() {
        fragment.deleteComment(fragment.pendingPosition, position);
    }

}
