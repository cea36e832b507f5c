/*
 * Runnable that carries three int arguments and passes them in the same order to webView2.sendFav
 * on the activity when run.
 */
package unnamed;

import com.telnonor.activity.DetailWebViewActivity;

/**
 * 调用DetailWebViewActivity中webView2的sendFav
 */
public final class WebViewCallRunnable implements Runnable {
	private DetailWebViewActivity activity;
	private int firstArg, secondArg, thirdArg;

	public WebViewCallRunnable(DetailWebViewActivity activity, int firstArg,
			int secondArg, int thirdArg) {
		this.activity = activity;
		this.firstArg = firstArg;
		this.secondArg = secondArg;
		this.thirdArg = thirdArg;
	}

	@Override
	public final void run() {
		activity.webView2.sendFav(firstArg, secondArg, thirdArg);
	}
}
