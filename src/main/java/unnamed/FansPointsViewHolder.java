package unnamed;

import android.widget.TextView;

import com.telnonor.control.CircularImageView;

/**
 * Holds one fans-points row's avatar, name, points and ranking views for reuse.
 */
final class FansPointsViewHolder {
      CircularImageView avatar;
      TextView name;
      TextView points;
      TextView ranking;

      FansPointsViewHolder(FansPointsAdapter adapter) {}
}
