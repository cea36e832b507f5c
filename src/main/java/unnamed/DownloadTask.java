/*
 * Runnable that hands the web view's current URL to FileDownloadListener; it does nothing when
 * there is no web view or the URL is blank.
 */
package unnamed;

import com.telnonor.activity.DetailWebViewActivity;

/**
 * 页面调用下载时，把当前页面地址交给下载处理
 */
public final class DownloadTask implements Runnable {
	private DetailWebViewActivity activity;

	public DownloadTask(DetailWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.webView != null && !StringUtils.isBlank(activity.webView.getUrl())) {
			// Only the URL is used, so the remaining arguments are null and zero.
			new FileDownloadListener(activity).onDownloadStart(activity.webView.getUrl(), null, null, null, 0);
		}
	}
}
