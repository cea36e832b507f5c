package unnamed;

import android.view.View;

final class CommentRetryClickListener implements View.OnClickListener {
    private CommentFragment fragment;

    CommentRetryClickListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Step back a page, then loadMore, keeping its busy and end checks.
        fragment.request.previousPage();
        fragment.loadMore();
    }

}
