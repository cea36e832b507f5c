/*
 * Confirms the stored JsResult on click, so the page's confirm call returns true; the chrome
 * client argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * OnClickListener for JavaScript confirm dialog
 */
final class OtherJsConfirmListener implements DialogInterface.OnClickListener {
    private JsResult result;

    OtherJsConfirmListener(OtherWebChromeClient chromeClient, JsResult result) {
	this.result = result;
    }

    @Override
    public final void onClick(DialogInterface di, int which) {
	result.confirm();
    }
}
