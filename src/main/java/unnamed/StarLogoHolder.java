/*
 * Keeps the logo view of one star item for reuse through the view tag.
 */
package unnamed;

import android.widget.ImageView;

/**
 * 偶像头像适配器的Holder
 *
 */
public final class StarLogoHolder {
	/**
	 * 偶像logo
	 */
	public ImageView logoView;

	public StarLogoHolder(StarLogoAdapter adapter) {
	}

}
