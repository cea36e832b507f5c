/*
 * Consumes a one-shot goBackFlag: when set, clears it and moves the web view back once; otherwise
 * reloads the current page.
 */
package unnamed;

import com.telnonor.activity.DetailWebViewActivity;

/**
 * goBackFlag为真时执行WebView的返回操作，否则重新加载
 */
public final class WebViewBackRunnable implements Runnable {

	private DetailWebViewActivity activity;

	public WebViewBackRunnable(DetailWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.goBackFlag) {
			activity.goBackFlag = false;
			activity.webView.goBack();
		} else {
			activity.webView.reload();
		}
	}

}
