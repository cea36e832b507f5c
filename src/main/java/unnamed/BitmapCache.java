/*
 * Caches bitmaps by key under an LRU limit counted in bytes, not entries.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

final class BitmapCache extends LruCache<String, Bitmap> {
	BitmapCache(ImageLoader2 loader, int maxSize) {
		super(maxSize);
	}

	/**
	 * Row bytes times height is the bitmap's pixel size in bytes, so maxSize is a byte budget.
	 */
	@Override
	protected final int sizeOf(String key, Bitmap value) {
		return value.getRowBytes() * value.getHeight();
	}
}
