/*
 * Ignores every image-loading event. ImageLoaderHelper.displayWithSize passes it to
 * ImageLoader.displayImage, which puts the image into the target view itself, so nothing has to
 * happen on start, completion, failure or cancellation. The constructor argument is not kept.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

// 空图片加载监听。
final class EmptyImageListener implements ImageLoadingListener {

	// 构造函数。
	EmptyImageListener(ImageLoaderHelper context) {

	}

	@Override
	public void onLoadingCancelled(String paramString, View paramView) {

	}

	@Override
	public void onLoadingComplete(String paramString, View paramView,
			Bitmap paramBitmap) {

	}

	@Override
	public void onLoadingFailed(String paramString, View paramView,
			FailReason paramFailReason) {

	}

	@Override
	public void onLoadingStarted(String paramString, View paramView) {

	}
}
