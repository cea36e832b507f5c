/*
 * Confirms the stored JsResult when the dialog button is pressed, which lets the page's waiting
 * alert call return; the chrome client argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * OnClickListener for JavaScript alerted dialog
 * */
final class JsAlertClickListener implements DialogInterface.OnClickListener {
    private JsResult result;

    JsAlertClickListener(BaseWebChromeClient chromeClient, JsResult result) {
	this.result = result;
    }

    @Override
    public final void onClick(DialogInterface di, int which) {
	result.confirm();
    }
}
