/*
 * Caches a star cell's views, plus position, the index last bound, which setStarSelected checks
 * before toggling the icon.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnonor.control.IconfontView;

public final class StarViewHolder {
	public View container;
	public ImageView avatar;
	public IconfontView selectIcon;
	public TextView nameText;
	public int position;

	public StarViewHolder(StarSelectAdapter adapter) {
	}
}
