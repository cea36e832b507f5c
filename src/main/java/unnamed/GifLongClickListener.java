/*
 * Long-press handler that does nothing and returns false, leaving the event unconsumed.
 */
package unnamed;

import android.view.View;

final class GifLongClickListener implements View.OnLongClickListener {
	GifLongClickListener(GalleryGifFragment galleryGifFragment) {
	}

	@Override
	public final boolean onLongClick(View v) {
		return false;
	}
}
