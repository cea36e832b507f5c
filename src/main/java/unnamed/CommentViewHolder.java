/*
 * Caches a comment row's views so recycled rows skip lookups; replyText stays null for rows from
 * the reply layout, which the adapter uses to tell layouts apart.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.telnonor.control.CircularImageView;
import com.telnonor.control.TimeTextView;

public final class CommentViewHolder {
    public CircularImageView avatar;
    public TextView nickname;
    public TextView level;
    public TimeTextView time;
    public TextView title;
    public ImageView photo;
    public TextView replyName;
    public TextView replyText;
    public TextView content;

    public CommentViewHolder(CommentListAdapter adapter) {}
}
