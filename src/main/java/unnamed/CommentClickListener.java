/*
 * Opens the detail screen for a tapped comment by turning the comment into a news item, tagging it
 * with a numeric id parsed from its qzid text, and passing it to AppUtils with the adapter's
 * context.
 */
package unnamed;

import android.view.View;

import cn.com.wo.http.result.GetCommentToOtherResult.CommentBean;
import cn.com.wo.http.result.NewsListResult;

final class CommentClickListener implements View.OnClickListener {
    private CommentListAdapter adapter;
    private CommentBean comment;

    CommentClickListener(CommentListAdapter adapter, CommentBean comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View v) {
        int qzid = 0;
        String qzidStr = this.comment.getQzid();
        // A blank qzid leaves the id at 0; commas are stripped first, so "1,024" parses as 1024.
        if(!StringUtils.isBlank(qzidStr)) {
            qzidStr = qzidStr.replaceAll(",", "");
            qzid = Integer.parseInt(qzidStr);
        }

        NewsListResult.NewsBean news = this.comment.toNewsBean();
        news.setStarid(qzid);
        AppUtils.openNewsDetail(this.adapter.context, news, qzid, false);
    }
}
