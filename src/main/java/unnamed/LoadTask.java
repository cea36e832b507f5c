/*
 * Runs on the pool to load one image file scaled toward its view's size. It picks a target width
 * and height, reads the file's bounds, decodes with a sample size, caches the bitmap if the path
 * is not cached yet, and posts the cached bitmap to mainHandler. The finally block returns a
 * threadSlots permit to the loader thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

final class LoadTask implements Runnable {
	private ImageLoader2 loader;
	private ImageView imageView;
	private String path;

	LoadTask(ImageLoader2 loader, ImageView imageView, String path) {
		this.loader = loader;
		this.imageView = imageView;
		this.path = path;
	}

	public final void run() {
		SizeHolder holder = new SizeHolder(loader);
		DisplayMetrics disMetrics = imageView.getContext().getResources()
				.getDisplayMetrics();
		ViewGroup.LayoutParams para = imageView.getLayoutParams();


		// 获得ImageView中Image的实际宽度
		int width;

		// WRAP_CONTENT skips the measured width; each later step applies only while the value is
		// still 0 or less: measured width, layout width, mMaxWidth, then screen width. E.g. an
		// unmeasured MATCH_PARENT view gives 0, then -1, then 0 when no max width is set, so the
		// screen width is used.
		if (para.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
			width = 0;
		} else {
			width = imageView.getWidth();
		}

		if (width <= 0) {
			width = para.width;
		}

		if (width <= 0) {
			width = ImageLoader2.readMaxSize(imageView, "mMaxWidth");
		}

		if (width <= 0) {
			width = disMetrics.widthPixels;
		}

		// 获得ImageView中Image的实际高度
		int height;

		// Height follows the same chain, using mMaxHeight and the screen height.
		if (para.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
			height = 0;
		} else {
			height = imageView.getHeight();
		}

		if (height <= 0) {
			height = para.height;
		}
		if (height <= 0) {
			height = ImageLoader2.readMaxSize(imageView, "mMaxHeight");
		}

		if (height <= 0) {
			height = disMetrics.heightPixels;
		}

		holder.width = width;
		holder.height = height;

		// 1、获得图片较大端的大小；2、根据获得的值计算合适的inSampleSize值
		int desReqWidth = holder.width;
		int desReqHeight = holder.height;
		try {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// A bounds-only decode fills outWidth and outHeight without allocating pixels.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);

		int sourceWidth = opts.outWidth;
		int sourceHeight = opts.outHeight;

		int inSampleSize = 1;
		// Scaling applies only when the source is larger than the target in both dimensions; e.g.
		// a 4000x3000 source for a 1000x800 target gives round(4000 / 1000) = 4.
		if ((sourceWidth > desReqWidth) && (sourceHeight > desReqHeight)) {
			inSampleSize = Math.max(Math.round((float) sourceWidth
					/ (float) desReqWidth), Math.round((float) sourceWidth
					/ (float) desReqWidth));
		}

		opts.inSampleSize = inSampleSize;

		// 3、加载图片
		opts.inJustDecodeBounds = false;
		// Full decode with the chosen sample size; a null result leaves the cache unchanged.
		Bitmap bm = BitmapFactory.decodeFile(path, opts);
		// 3.5、根据路径具体判断Path对应的图片是否已经被加载至缓存中
		if (loader.getCachedBitmap(path) == null) {
			if (bm != null) {
				loader.memoryCache.put(path, bm);
			}
		}
		// 4、把缓存中的图片交给UI线程显示
		ImageResult imageResult = new ImageResult(loader);
		// The bitmap is read back from the cache, so it may be null when decoding failed or the
		// entry was evicted.
		imageResult.bitmap = loader.getCachedBitmap(path);
		imageResult.imageView = imageView;
		imageResult.url = path;
		Message message = Message.obtain();
		message.obj = imageResult;
		loader.mainHandler.sendMessage(message);
		} finally {
			// Returning the permit lets the loader thread dispatch the next queued task.
			loader.threadSlots.release();
		}
	}
}
