/*
 * On long press, passes this comment to the adapter's action handler if one is set, and always
 * returns true so the long press is consumed and no click follows.
 */
package unnamed;

import android.view.View;

import cn.com.wo.http.result.GetCommentToOtherResult.CommentBean;

final class CommentLongClickListener implements View.OnLongClickListener {
    private CommentListAdapter adapter;
    private CommentBean comment;
    CommentLongClickListener(CommentListAdapter adapter, CommentBean comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public final boolean onLongClick(View view) {
        if(this.adapter.actionHandler != null) {
            this.adapter.actionHandler.deleteComment(this.comment);
        }
        return true;
    }
}
