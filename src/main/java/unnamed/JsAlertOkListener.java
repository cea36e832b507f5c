/*
 * Handler for the OK button of the JavaScript alert dialog. Confirming the held JsResult lets the
 * page's blocked alert() call return.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsAlertOkListener implements DialogInterface.OnClickListener {
    private JsResult result;
    JsAlertOkListener(WebChromeClientImpl client, JsResult jsresult) {
        result = jsresult;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        result.confirm();
    }
}
