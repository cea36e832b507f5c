/*
 * Image-view wrapper for the image loader that reports the constructor's width and height instead
 * of the view's own size, so decoding targets those numbers whatever the view's layout state.
 */
package unnamed;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * 按指定尺寸解码图片的ImageViewAware，不测量控件本身
 */
final class SizedImageViewAware extends ImageViewAware {
	private int width;
	private int height;

	SizedImageViewAware(ImageView imageView, int width, int height) {
		super(imageView);
		this.width = width;
		this.height = height;
	}

	@Override
	public final int getWidth() {
		return width;
	}

	@Override
	public final int getHeight() {
		return height;
	}
}
