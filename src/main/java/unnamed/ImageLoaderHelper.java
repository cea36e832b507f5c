/*
 * Lazily created singleton around the shared ImageLoader. Each method turns a path or URL into a
 * loader URI, picks display options from WoFansApplication and attaches a listener. display fades
 * a new image over an existing drawable, and otherwise falls through displayDefault to
 * displayWithSize. displayAvatarDefault sizes the same way but uses album options. load hands the
 * bitmap to a BitmapLoadCallback, and displayPhoto uses banner options.
 */
package unnamed;

import android.widget.ImageView;

import com.telnonor.application.WoFansApplication;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;

// 图片缓存加载工具类。
public final class ImageLoaderHelper {

	private static ImageLoaderHelper instance = null; // 单例实现

	// 获取实例。
	public static ImageLoaderHelper getInstance() {
		if (instance == null) {
			instance = new ImageLoaderHelper();
		}
		return instance;
	}

	private static String toUri(String url) {
		String uri;

		if (StringUtils.isBlank(url)) {
			uri = "";
		} else if (!url.startsWith("http")) {
			uri = Scheme.FILE.wrap(url);
		} else {
			uri = url;
		}

		return uri;
	}

	// 取消加载图标。
	public static void cancel(ImageView view) {
		ImageLoader.getInstance().cancelDisplayTask(view);
	}

	// 显示图片。
	public final void display(ImageView cover, String url) {
		// The sizes come from the view's current layout, so both are 0 if the view has not been
		// laid out yet.
		final int width = cover.getWidth();
		final int height = cover.getHeight();
		// With no current drawable there is nothing to cross-fade from, so the image is displayed
		// directly.
		if (cover.getDrawable() == null) {
			displayDefault(cover, url);
		} else {
			String uri = toUri(url);
			ImageSize targetSize = new ImageSize(width, height);
			ImageLoader.getInstance().loadImage(uri, targetSize,
					new FadeInImageListener(this, cover, 300));
		}
	}

	// 显示图片（带目标尺寸）。
	public final void displayWithSize(ImageView cover, String url, int width,
			int height) {
		final String uri = toUri(url);
		SizedImageViewAware imageAware = new SizedImageViewAware(cover, width, height);
		ImageLoader.getInstance().displayImage(uri, imageAware,
				WoFansApplication.getInstance().getAvatarOptions(),
				new EmptyImageListener(this));
	}

	// 加载图片，携带回调。
	public final void load(String url, BitmapLoadCallback callback, int width,
			int height) {
		String uri = toUri(url);
		ImageSize targetSize = new ImageSize(width, height);
		ImageLoader.getInstance().loadImage(uri, targetSize,
				new ImageLoadCallback(this, callback));
	}

	// 显示默认图片。
	public final void displayDefault(ImageView cover, String url) {
		displayWithSize(cover, url, cover.getWidth(), cover.getHeight());
	}

	// 显示头像图片。
	public final void displayAvatar(ImageView cover, String url, int width,
			int height) {
		String uri = toUri(url);
		SizedImageViewAware imageAware = new SizedImageViewAware(cover, width, height);
		ImageLoader.getInstance().displayImage(uri, imageAware,
				WoFansApplication.getInstance().getAlbumOptions(),
				new EmptyImageLoadingListener(this));
	}

	// 显示默认头像图片。
	public final void displayAvatarDefault(ImageView cover, String url) {
		displayAvatar(cover, url, cover.getWidth(), cover.getHeight());
	}

	// 大图显示
	public final void displayPhoto(ImageView cover, String url) {
		final int width = cover.getWidth();
		final int height = cover.getHeight();
		String uri = toUri(url);
		SizedImageViewAware imageAware = new SizedImageViewAware(cover, width, height);
		ImageLoader.getInstance().displayImage(uri, imageAware,
				WoFansApplication.getInstance().getBannerOptions(),
				new EmptyImageLoadingListenerAlt(this));
	}
}
