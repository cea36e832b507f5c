/*
 * Carries a bitmap, its target view and its source path to ImageHandler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ImageResult {
	Bitmap bitmap;
	ImageView imageView;
	String url;

	ImageResult(ImageLoader2 imageLoader2) {
	}
}
