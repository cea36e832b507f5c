/*
 * Keeps link navigation inside the fragment's WebView and handles load problems. Network images
 * are blocked while a page loads and unblocked when it finishes. A load error sets loadError and
 * shows the bundled 404 page, which ReloadRunnable later steps back from. An SSL error cancels the
 * load.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebViewClientImpl extends WebViewClient {
    private WebViewFragment fragment;
    WebViewClientImpl(WebViewFragment webviewfragment) {
        fragment = webviewfragment;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        fragment.webView.getSettings().setBlockNetworkImage(false);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap facIcon) {
        fragment.webView.getSettings().setBlockNetworkImage(true);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode,
                                      String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        // This flag makes the next errorReload step back from the 404 page instead of reloading
        // it.
        fragment.loadError = true;
        //加载404错误页面
        fragment.webView.loadUrl("file:///android_asset/html/404.html");
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler,
                                         SslError error) {
        handler.cancel();
    }

    @Override
    public final boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
        return super.shouldOverrideKeyEvent(webView, keyEvent);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
        // Only URLs starting with "http" are loaded, and they load in this same view. Returning
        // true for every URL means other schemes go nowhere. One fixed shop home-page URL is
        // refused with a toast.
        if (url.startsWith("http")) {
            if (url.equals("https://m.taobao.com/")) {
                ToastUtils.show(fragment.context, "不要再点啦，宝宝不让你出去>_<", false);
            } else {
                fragment.webView.loadUrl(url);
            }
        }

        return true;
    }
}
