/*
 * Caches the child views of one activity row so ActivityListAdapter can rebind a recycled row
 * without looking them up again; the constructor ignores its adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnonor.control.TimeDownView;

public final class ActivityViewHolder {
	public TextView titleView;
	public LinearLayout footerLayout;
	
	public RelativeLayout coverLayout;
	public ImageView coverImage;
	public ImageView stateIcon;
	public TextView stateText;
	public TimeDownView countDownView;
	public TextView timeDescView;

	public ActivityViewHolder(ActivityListAdapter adapter) {
	}
}
