/*
 * Wraps the favourite action in a Runnable, so the activity's webView2 sends it whenever the task
 * is run.
 */
package unnamed;

import com.telnonor.activity.DetailWebViewActivity;

/**
 * 页面调用收藏时，执行webView2的收藏
 */
public final class CollectTask implements Runnable {
	private DetailWebViewActivity activity;

	public CollectTask(DetailWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.webView2.sendCollection();
	}
}
