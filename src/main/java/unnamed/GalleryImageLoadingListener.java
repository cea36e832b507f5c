/*
 * Drives a gallery page's loading, progress and error views from ImageLoader events and, once the
 * download finishes, hands the disk-cached file to the page to display. The cached file, not the
 * decoded bitmap, is what gets shown, so a completed load with no cache file on disk counts as a
 * failure.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

final class GalleryImageLoadingListener implements ImageLoadingListener {
	private GalleryPageFragment fragment;

	GalleryImageLoadingListener(GalleryPageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onLoadingCancelled(String imageUri, View view) {
		fragment.errorHint.setVisibility(View.VISIBLE);
		fragment.loadingHint.setVisibility(View.GONE);
		fragment.progressBar.setVisibility(View.GONE);
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		fragment.loadingHint.setVisibility(View.GONE);
		fragment.progressBar.setVisibility(View.GONE);
		fragment.errorHint.setVisibility(View.GONE);

		// The bitmap passed in is ignored; the page needs a file path, since the GIF fragment
		// builds its drawable from the file, so the cache entry must exist on disk.
		final File file = ImageLoader.getInstance().getDiskCache().get(imageUri);
		if (file == null || !file.exists()) {
			fragment.errorHint.setVisibility(View.VISIBLE);
			fragment.loadingHint.setVisibility(View.GONE);
			fragment.progressBar.setVisibility(View.GONE);
			return;
		}

		fragment.showContent(imageUri, file.getAbsolutePath());
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		fragment.errorHint.setVisibility(View.VISIBLE);
		fragment.loadingHint.setVisibility(View.GONE);
		fragment.progressBar.setVisibility(View.GONE);
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) {
		// Loading starts with the text hint hidden and the progress bar shown in its place.
		fragment.loadingHint.setVisibility(View.GONE);
		fragment.progressBar.setVisibility(View.VISIBLE);
		fragment.errorHint.setVisibility(View.GONE);
	}
}
