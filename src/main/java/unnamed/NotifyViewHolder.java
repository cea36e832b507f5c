package unnamed;

import android.widget.TextView;

import com.telnonor.control.TimeTextView;

/**
 * Keeps a notification row's title, time and content views for reuse.
 */
public final class NotifyViewHolder {
    public TextView title;
    public TimeTextView time;
    public TextView content;

    public NotifyViewHolder(NotifyAdapter adapter) {}
}
