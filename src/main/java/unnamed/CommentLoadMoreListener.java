/*
 * On reaching the end of the list, requests the next comment page unless the footer shows a reload
 * prompt, which waits for a tap.
 */
package unnamed;

final class CommentLoadMoreListener implements ScrollEndListener {
    private CommentFragment fragment;

    CommentLoadMoreListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollEnd() {
        if (fragment.loadingView.state != PageState.Reload) {
            fragment.loadMore();
        }
    }
}
