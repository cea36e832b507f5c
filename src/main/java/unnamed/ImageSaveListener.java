/*
 * Saves a finished image download into the app's download directory and reports the outcome to
 * ImageCacheSaver.listener. On completion it looks up the cached file for the URI in ImageLoader's
 * disk cache. It copies that file into the download images directory, named with the MD5 of the
 * URI plus .jpg. Failure is reported; cancellation reports nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

/**
 * 图片保存事件监听器。
 */
public final class ImageSaveListener implements ImageLoadingListener {

	private ImageCacheSaver saver;

	/**
	 * 构造函数。
	 */
	public ImageSaveListener(ImageCacheSaver saver) {
		this.saver = saver;
	}

	@Override
	public final void onLoadingCancelled(String url, View paramView) {

	}

	@Override
	public final void onLoadingComplete(String uriKey, View iv, Bitmap bmp) {
		ImageLoader imageLoader = ImageLoader.getInstance();
		DiskCache diskCache = imageLoader.getDiskCache();
		File ImageFile = diskCache.get(uriKey);
		ImageCacheSaver.copyFile(ImageFile.getAbsolutePath(), AppStorage
				.getInstance().getDownloadImagesDir()
				+ Md5Util.md5(uriKey)
				+ ".jpg");
		// The same URI always gives the same file name, so saving an image again overwrites the
		// earlier copy.
		if (saver.listener != null) {
			saver.listener.onDownloadSuccess();
		}
	}

	@Override
	public final void onLoadingFailed(String url, View paramView,
			FailReason paramFailReason) {
		if (saver.listener != null) {
			saver.listener.onDownloadFailed();
		}
	}

	@Override
	public final void onLoadingStarted(String url, View paramView) {
	}
}
