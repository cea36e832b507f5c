/*
 * Pairs a fragment with a loaded bitmap. toDrawable returns a blurred version through BlurUtil,
 * and showPlaceholder puts a fixed image resource into the fragment's background view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 图片加载结果
 */
public class ImageDisplay {
	public final MyFragment holder;
	public final Bitmap bitmap;

	public ImageDisplay(MyFragment fragment, Bitmap bitmap) {
		this.holder = fragment;
		this.bitmap = bitmap;
	}

	public Object toDrawable() {
		return BlurUtil.blurBitmap(bitmap);
	}

	public void showPlaceholder() {
		ImageView imageView = MyFragment.getBackgroundView(this.holder);
		imageView.setImageResource(2130837731);
	}
}
