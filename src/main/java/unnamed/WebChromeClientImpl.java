/*
 * Replaces the WebView's own JavaScript alert and confirm dialogs with AlertDialogs built on the
 * fragment's context. Each dialog cannot be cancelled and has a single OK button, whose listener
 * confirms the page's JsResult. Progress and title events go on to the default WebChromeClient
 * behaviour.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebChromeClientImpl extends WebChromeClient {
    private WebViewFragment fragment;
    WebChromeClientImpl(WebViewFragment webviewfragment) {
        fragment = webviewfragment;
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        new AlertDialog.Builder(fragment.context)
                .setTitle("提示").setMessage(message)
                .setPositiveButton(android.R.string.ok, new JsAlertOkListener(this, result))
                .setCancelable(false).create().show();

        // Returning true tells the WebView that the dialog is handled here, so the page's alert()
        // stays blocked until OK confirms the result.
        return true;
    }

    @Override
    public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        // There is only an OK button and the dialog cannot be cancelled, so the page's confirm()
        // always resolves to true.
        new AlertDialog.Builder(fragment.context)
                .setTitle("提示").setMessage(message)
                .setPositiveButton(android.R.string.ok, new JsConfirmOkListener(this, result))
                .setCancelable(false).create().show();

        return true;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
