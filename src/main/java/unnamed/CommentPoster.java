/*
 * Receives comment text from CommentDialog and sends it through the host panel by storing it in
 * commentText and then calling sendShare. Only when commentId is 11 and parentId is 1 is sending
 * gated by commentEnabled. A send clears the flag and posts message 1 to mainHandler after 10000
 * ms; while the flag is false, a toast is shown and the text is dropped.
 */
package unnamed;

import android.os.Message;

public class CommentPoster {
    public final ArticleActionPanel host;

    public CommentPoster(ArticleActionPanel host) {
        this.host = host;
    }

    public void submit(String text) {
        ArticleActionPanel host = this.host;
        if(host.commentId == 11 && host.parentId == 1) {
            if(host.commentEnabled) {
                // commentText has to be set before sendShare, which takes no arguments and is
                // given the text only through this field.
                host.commentText = text;
                host.sendShare();
                host.commentEnabled = false;
                Message message = new Message();
                message.what = 1;
                host.mainHandler.sendMessageDelayed(message, 10000);
            }
            else {
                ToastUtils.show(host.context, "\u4eb2\uff0c\u4f60\u8bc4\u8bba\u8fc7\u4e8e\u9891\u7e41\uff0c\u8bf710\u79d2\u540e\u518d\u6765\u8bc4\u8bba\u54e6\uff01", true);
            }
        }
        else {
            host.commentText = text;
            host.sendShare();
        }

    }
}
