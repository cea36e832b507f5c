/*
 * Caches a ranking row's avatar, nickname and points views for RankAdapter.
 */
package unnamed;

import android.widget.TextView;

import com.telnonor.control.CircularImageView;

public final class RankViewHolder {
	public CircularImageView avatar;
	public TextView nickname;
	public TextView points;

	public RankViewHolder(RankAdapter adapter) {
	}
}
