/*
 * Sets a loaded bitmap on the view on this handler's thread, but only if the view's tag still
 * equals the result's path.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class ImageHandler extends Handler {
	ImageHandler(ImageLoader2 imageLoader2) {
	}

	@Override
	public final void handleMessage(Message msg) {
		ImageResult ih = (ImageResult) msg.obj;
		ImageView imageView = ih.imageView;
		Bitmap bm = ih.bitmap;
		String path = ih.url;

		// A reused view may have been retagged for another path while loading, so a stale bitmap
		// is dropped here.
		if (imageView.getTag().toString().equals(path)) {
			imageView.setImageBitmap(bm);
		}
	}
}
