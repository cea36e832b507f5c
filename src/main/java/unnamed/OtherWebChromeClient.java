/*
 * Chrome client for a WoOtherWebViewActivity. Alerts and confirms always become native dialogs,
 * with no URL check, and their results are confirmed through OtherJsAlertListener and
 * OtherJsConfirmListener. Progress updates remove the activity's pending timeout task. Received
 * titles are applied only when the activity's page title is blank.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.telnonor.activity.WoOtherWebViewActivity;

public final class OtherWebChromeClient extends WebChromeClient {
    private WoOtherWebViewActivity activity;

    public OtherWebChromeClient(WoOtherWebViewActivity activity) {
	this.activity = activity;
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
	// The dialog can't be cancelled and true is returned, so the OK button is what settles the
	// JsResult.
	new AlertDialog.Builder(activity)
		.setTitle("提示")
		.setMessage(message)
		.setPositiveButton(android.R.string.ok,
			new OtherJsAlertListener(this, result)).setCancelable(false)
		.create().show();
	return true;
    } // end onJsAlert

    @Override
    public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
	// Only an OK button is offered, so a confirm shown here always answers true.
	new AlertDialog.Builder(activity)
		.setTitle("提示")
		.setMessage(message)
		.setPositiveButton(android.R.string.ok,
			new OtherJsConfirmListener(this, result)).setCancelable(false)
		.create().show();
	return true;
    } // end onJsConfirm

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
	// cancel timer for timeout page on loading page
	WoOtherWebViewActivity.getHandler(activity).removeCallbacks(WoOtherWebViewActivity.getTimeoutTask(activity));
	super.onProgressChanged(view, newProgress);
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
	// 如果页面已经指定了Title,则不再设置
	String pageTitle = WoOtherWebViewActivity.getPageTitle(activity);
	if (StringUtils.isBlank(pageTitle)) {
	    activity.setTitle(title);
	}
	super.onReceivedTitle(view, title);
    }
}
