/*
 * Turns image-loader results into BitmapLoadCallback calls for ImageLoaderHelper.load. A completed
 * load with a bitmap goes to onSuccess, and a null bitmap or a load failure goes to onFailure.
 * Start and cancellation are ignored, so a cancelled load reports nothing, and a null callback
 * silences every event.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

// 图片加载监听（回调加载结果）。
final class ImageLoadCallback implements ImageLoadingListener {

	private BitmapLoadCallback callback;

	// 构造函数。
	ImageLoadCallback(ImageLoaderHelper context, BitmapLoadCallback cover) {
		callback = cover;
	}

	@Override
	public final void onLoadingCancelled(String paramString, View paramView) {

	}

	@Override
	public final void onLoadingComplete(String paramString, View paramView,
			Bitmap paramBitmap) {
		if (callback != null) {
			if (paramBitmap == null) {
				callback.onFailure();
			} else {
				callback.onSuccess(paramBitmap);
			}
		}
	}

	@Override
	public final void onLoadingFailed(String paramString, View paramView,
			FailReason paramFailReason) {
		if (callback != null) {
			callback.onFailure();
		}
	}

	@Override
	public void onLoadingStarted(String paramString, View paramView) {

	}
}
