/*
 * Caches a video row's views so VideoListAdapter looks them up once per inflate. The click
 * listener matches taps against these fields by identity.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnonor.control.IconfontView;

public final class ViewHolder3 {
	public LinearLayout containerLayout;
	public RelativeLayout videoLayout;
	public RelativeLayout coverLayout;
	public ImageView coverImage;
	public TextView titleView;

	public IconfontView upButton;
	public IconfontView commentButton;
	public IconfontView collectButton;
	public IconfontView shareButton;

	public ViewHolder3(VideoListAdapter adapter) {
	}
}
