/*
 * Reports the result of an image download for a GalleryDownloadClickListener. Each outcome shows a
 * success or failure toast in the gallery activity's context, then dismisses the loading dialog
 * taken from GalleryActivity. ImageSaveListener reaches it through ImageCacheSaver.listener.
 */
package unnamed;

import com.telnonor.gallery.GalleryActivity;

/**
 * 下载结果监听器。
 */
public class DownloadListener2 {

	public final GalleryDownloadClickListener gallery; // 相关图片组件

	/**
	 * 构造函数。
	 */
	public DownloadListener2(GalleryDownloadClickListener gallery) {
		this.gallery = gallery;
	}

	/**
	 * 下载成功事件。
	 */
	public void onDownloadSuccess() {
		ToastUtils.show(GalleryActivity.getActivityContext(gallery.activity), "下载成功", true);
		AppUtils
				.dismissLoading(GalleryActivity.getLoadingDialog(gallery.activity));
	}

	/**
	 * 下载失败事件。
	 */
	public void onDownloadFailed() {
		ToastUtils.show(GalleryActivity.getActivityContext(gallery.activity), "下载失败", false);
		AppUtils
				.dismissLoading(GalleryActivity.getLoadingDialog(gallery.activity));
	}
}
