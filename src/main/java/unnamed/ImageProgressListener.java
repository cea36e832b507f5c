/*
 * Accepts image-loading progress updates and discards them. The ImageCacheSaver passed in is not
 * stored.
 */
package unnamed;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/**
 * 图片进度事件监听器。
 */
public final class ImageProgressListener implements
		ImageLoadingProgressListener {

	// 构造函数
	public ImageProgressListener(ImageCacheSaver saver) {

	}

	@Override
	public final void onProgressUpdate(String imageUri, View view,
			int current, int total) {
		// 此处是下载中回调，会被调用多次
	}
}
