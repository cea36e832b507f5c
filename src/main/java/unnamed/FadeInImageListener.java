/*
 * Fades a loaded bitmap into an ImageView. ImageLoaderHelper.display uses this listener with
 * loadImage, which only delivers the bitmap. onLoadingComplete therefore layers the view's current
 * drawable under the new bitmap in a TransitionDrawable and cross-fades over duration
 * milliseconds, which is 300 from display. All other events are ignored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

// 图片加载监听（实现淡入效果）。
final class FadeInImageListener implements ImageLoadingListener {

	private ImageView view;
	private int duration;

	// 构造函数。
	FadeInImageListener(ImageLoaderHelper context, ImageView cover, int duration) {
		view = cover;
		this.duration = duration;
	}

	@Override
	public void onLoadingCancelled(String paramString, View paramView) {

	}

	@Override
	public final void onLoadingComplete(String paramString, View paramView,
			Bitmap paramBitmap) {
		// The old drawable is the first layer. display takes this path only when getDrawable() is
		// non-null, so there is always a layer to fade from.
		TransitionDrawable bmpDraw = new TransitionDrawable(new Drawable[] {
				view.getDrawable(), new BitmapDrawable(paramBitmap) });
		view.setImageDrawable(bmpDraw);
		bmpDraw.startTransition(duration);
	}

	@Override
	public void onLoadingFailed(String paramString, View paramView,
			FailReason paramFailReason) {

	}

	@Override
	public void onLoadingStarted(String paramString, View paramView) {

	}
}
