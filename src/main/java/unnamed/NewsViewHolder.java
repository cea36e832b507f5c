/*
 * Holds the cached child views of one news row, which contains three alternative layouts. The
 * cover fields serve text-only items; the plain fields hold one cover image and a video icon; the
 * group fields hold three thumbnails, each with its own video icon. NewsListAdapter fills every
 * field once at inflation, keeps the holder in the row's tag, and shows one layout per item.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnonor.control.IconfontView;
import com.telnonor.control.TimeTextView;

public final class NewsViewHolder {
	public LinearLayout coverLayout;
	public LinearLayout plainLayout;
	public LinearLayout groupLayout;

	public TextView coverTitle;
	public TextView plainTitle;
	public TextView groupTitle;

	public TextView coverBadge;
	public TextView plainBadge;

	public FrameLayout coverFrame1;
	public FrameLayout coverFrame2;
	public FrameLayout coverFrame3;

	public ImageView plainCover;

	public ImageView groupThumb1;
	public ImageView groupThumb2;
	public ImageView groupThumb3;

	public IconfontView plainVideoIcon;

	public IconfontView groupVideoIcon1;
	public IconfontView groupVideoIcon2;
	public IconfontView groupVideoIcon3;

	public TextView coverSource;
	public TimeTextView coverTime;
	public TextView coverCommentCount;

	public TextView plainSource;
	public TimeTextView plainTime;
	public TextView plainCommentCount;

	public TextView groupSource;
	public TimeTextView groupTime;
	public TextView groupCommentCount;

	public IconfontView coverIcon1;
	public IconfontView coverIcon2;
	public IconfontView coverIcon3;

	public NewsViewHolder(NewsListAdapter adapter) {
	}
}
