/*
 * Runnable that assigns its stored text to the defaultHint field of the activity's webView2 each
 * time it runs.
 */
package unnamed;

import com.telnonor.activity.DetailWebViewActivity;

/**
 * 设置webView2的defaultHint
 *
 */
public final class SetWebTitleRunnable implements Runnable {
	private DetailWebViewActivity activity;
	private String text;

	public SetWebTitleRunnable(DetailWebViewActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public final void run() {
		activity.webView2.defaultHint = this.text;
	}

}
