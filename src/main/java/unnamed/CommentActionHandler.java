package unnamed;

import cn.com.wo.http.result.GetCommentToOtherResult.CommentBean;

public class CommentActionHandler {
    public final CommentFragment service;
    public CommentActionHandler(CommentFragment client) {
        super();
        this.service = client;
    }

    /**
     * Passes the comment id and content type to the fragment.
     */
    public void deleteComment(CommentBean comment) {
        this.service.deleteComment(comment.getCommentid(), comment.getContenttype());
    }
}
