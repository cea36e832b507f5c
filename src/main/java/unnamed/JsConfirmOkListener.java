/*
 * Handler for the OK button of the JavaScript confirm dialog. Calling confirm on the held JsResult
 * makes the page's confirm() call return true.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsConfirmOkListener implements DialogInterface.OnClickListener {
    private JsResult result;
    JsConfirmOkListener(WebChromeClientImpl client, JsResult jsresult) {
        result = jsresult;
    }

    @Override
    public final void onClick(DialogInterface dialog, int arg1) {
        result.confirm();
    }
}
