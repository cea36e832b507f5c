package unnamed;

import cn.com.wo.http.result.GetCommentToOtherResult.CommentBean;

public class CommentActionHandler {
    public final CommentFragment service;
    public CommentActionHandler(CommentFragment client) {
        super();
        this.service = client;
    }

    /**
     * Passes the comment id and content type to the fragment's delete confirm.
     */
    public void deleteComment(CommentBean comment) {
        this.service.showDeleteConfirm(comment.getCommentid(), comment.getContenttype());
    }
}
