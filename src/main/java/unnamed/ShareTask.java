/*
 * Runnable that triggers sharing on the activity's second web view; being a Runnable, it can be
 * posted to run on the main thread.
 */
package unnamed;

import com.telnonor.activity.DetailWebViewActivity;

/**
 * 页面调用分享时，执行webView2的分享
 */
public final class ShareTask implements Runnable {
	private DetailWebViewActivity activity;

	public ShareTask(DetailWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.webView2.onShareClick();
	}
}
