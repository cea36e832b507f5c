/*
 * Lazily created single instance that sends add-comment requests through one reused request task
 * and reports results, via CommentPublishCallback, to the registered CommentHandler. submitComment
 * caches the text, builds a new request and runs it; the callback later reads both the cached text
 * and the listener from this object. Call setListener before submitting, or the outcome is
 * silently dropped.
 */
package unnamed;

public final class CommentPublishManager {

    private static CommentPublishManager instance = null;

    private AddCommentRequest request = null;
    private RequestTask taskRunner = null;
    String commentText;//cache for submitComment
    CommentHandler listener = null;


    public static CommentPublishManager getInstance() {
        if (instance == null) {
            instance = new CommentPublishManager();
        }

        return instance;
    }

    private RequestCallback2 callback = new CommentPublishCallback(this);

    public final void submitComment(
            int type,
            int refid,
            int refid2,
            int refid3,
            String refName,
            int toUserId,
            int parentUserid,
            int replyType,
            String contentString)
    {
        if (taskRunner == null) {
            taskRunner = new RequestTask(callback);
        }
        commentText = contentString;
        request = new AddCommentRequest(type, refid, refid2, refid3, refName, toUserId, parentUserid, replyType, contentString);
        taskRunner.execute(request);
    }

    public final void setListener(CommentHandler listener) {
        this.listener = listener;
    }
}
