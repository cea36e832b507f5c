/*
 * Mirrors ImageLoader download progress onto the page's progress bar.
 */
package unnamed;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

final class GalleryImageProgressListener implements ImageLoadingProgressListener {
	private GalleryPageFragment fragment;

	GalleryImageProgressListener(GalleryPageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onProgressUpdate(String imageUri, View view, int current, int total) {
		// The maximum is set on every update, since the total is only known once the loader
		// reports it.
		fragment.progressBar.setMax(total);
		fragment.progressBar.setProgress(current);
	}
}
