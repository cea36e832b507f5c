/*
 * Page callbacks for WoOtherWebViewActivity. During a load, network images are blocked and
 * progress is shown until the page finishes. Each http(s) URL seen at start, finish or error is
 * passed to the activity, and finishing also updates the navigation buttons and removes the
 * timeout task. Certificate errors cancel the load.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telnonor.activity.WoOtherWebViewActivity;

public final class OtherWebViewClient extends WebViewClient {
    private WoOtherWebViewActivity activity;

    public OtherWebViewClient(WoOtherWebViewActivity activity) {
	this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
	activity.webView.getSettings().setBlockNetworkImage(false);
	activity.closeProgressDlg();
	if (url.startsWith("http")) {
	    WoOtherWebViewActivity.passUrl(activity, url);
	}

	WoOtherWebViewActivity.updateNavButtons(activity);
	WoOtherWebViewActivity.getHandler(activity).removeCallbacks(WoOtherWebViewActivity.getTimeoutTask(activity));
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
	// disable the picture loading
	activity.webView.getSettings().setBlockNetworkImage(true);
	activity.showProgressDlg();
	if (url.startsWith("http")) {
	    WoOtherWebViewActivity.passUrl(activity, url);
	}
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	// Keeps the default error handling; no local error page is loaded here.
	super.onReceivedError(view, errorCode, description, failingUrl);

	if (failingUrl.startsWith("http")) {
	    WoOtherWebViewActivity.passUrl(activity, failingUrl);
	}
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
	// 证书无效时不继续加载
	handler.cancel();
    }

    @Override
    public final boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
	return super.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
	// true is returned either way, so links not starting with http are neither loaded here nor by
	// WebView.
	if (url.startsWith("http")) {
	    activity.webView.loadUrl(url);
	}
	return true;
    }
}
