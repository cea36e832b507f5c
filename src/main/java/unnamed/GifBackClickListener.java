/*
 * Treats a tap on the GIF as the Back key of the hosting activity.
 */
package unnamed;

import android.view.View;

final class GifBackClickListener implements View.OnClickListener {
	private GalleryGifFragment fragment;

	GifBackClickListener(GalleryGifFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.getActivity().onBackPressed();
	}
}
