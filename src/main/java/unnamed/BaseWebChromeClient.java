/*
 * Wraps one WoBaseWebViewActivity and sends WebView callbacks to it. Dialog results are settled
 * through JsAlertClickListener and JsConfirmClickListener. Each progress report removes the
 * activity's pending timeout task from its handler, and each received title becomes the activity
 * title.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.telnonor.activity.WoBaseWebViewActivity;

/**
 * 此类WebChromeClient用于将页面上的alert()，confirm()等弹出的对话框转换成原生的组件，并且在弹出前检查URL，
 * 如果URL未通过检查，则不显示对话框
 */
public final class BaseWebChromeClient extends WebChromeClient {
    private WoBaseWebViewActivity activity;

    public BaseWebChromeClient(WoBaseWebViewActivity activity) {
	this.activity = activity;
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Returning true tells WebView the dialog is handled here. The JsResult must then be
        // settled, either by the OK button's confirm or by cancel below, or the page's script
        // stays blocked.
        if (activity.checkUrl(url)) {
            // The dialog can't be cancelled, so pressing OK is the only way to close it, and that
            // confirms the result.
            new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok,
                            new JsAlertClickListener(this, result)).setCancelable(false)
                    .create().show();
        } else {
            result.cancel();
        }
        return true;
    }// end onJsAlert
    
    @Override
    public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        // The confirm dialog has only an OK button, so when it is shown, the page's confirm call
        // gets true.
        if (activity.checkUrl(url)) {
            new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok,
                            new JsConfirmClickListener(this, result)).setCancelable(false)
                    .create().show();
        } else {
            result.cancel();
        }
        return true;
    }// end onJsConfirm

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
	// cancel timer for timeout page on loading page
	WoBaseWebViewActivity.getHandler(activity).removeCallbacks(
		WoBaseWebViewActivity.getTimeoutTask(activity));
	super.onProgressChanged(view, newProgress);
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
	// set the title of the page
	activity.setTitle(title);
	super.onReceivedTitle(view, title);
    }
}
