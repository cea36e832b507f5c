/*
 * Saves the image the gallery is showing: it picks the URL at the pager's current index, sets the
 * activity's save directory, then loads the image through ImageLoader with listeners bound to the
 * shared ImageCacheSaver.
 */
package unnamed;

import android.view.View;

import com.telnonor.application.WoFansApplication;
import com.telnonor.gallery.GalleryActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

public final class GalleryDownloadClickListener implements View.OnClickListener {
	public final GalleryActivity activity;

	public GalleryDownloadClickListener(GalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		final String imageUrl = (String) GalleryActivity.getImageUrls(activity).get(GalleryActivity.getViewPager(activity).getCurrentItem());

		GalleryActivity.setSaveDir(activity,
				AppUtils.buildDirPath(GalleryActivity.getPicturesDir(activity),
						GalleryActivity.getAppDirName(activity)
				)
		);

		// The download listener is installed on the shared saver before loading starts, replacing
		// any listener set by an earlier click.
		ImageCacheSaver.getInstance().listener = new DownloadListener2(this);
		ImageCacheSaver imageCacheSaver = ImageCacheSaver.getInstance();
		ImageLoader.getInstance().loadImage(
				imageUrl,
				null,
				WoFansApplication.getInstance().getAvatarOptions(),
				new ImageSaveListener(imageCacheSaver),
				new ImageProgressListener(imageCacheSaver)
		);
	}
}
