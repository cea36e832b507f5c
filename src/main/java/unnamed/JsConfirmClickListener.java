/*
 * Confirms the stored JsResult on click, so the page's confirm call returns true; the chrome
 * client argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsConfirmClickListener implements DialogInterface.OnClickListener {
    private JsResult result;

    JsConfirmClickListener(BaseWebChromeClient chromeClient, JsResult result) {
	this.result = result;
    }

    @Override
    public final void onClick(DialogInterface di, int which) {
	result.confirm();
    }
}
