/*
 * Saves QQ auth info when login completes with a non-empty JSON object. Cancel and error do
 * nothing.
 */
package unnamed;

import android.content.Context;

import com.telnonor.auxiliary.QQBaseActivity;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public final class QQLoginCallback extends QqAuthListener {

	public QQLoginCallback(QQBaseActivity activity, Context context) {
		super(context);
	}

	@Override
	public final void onCancel() {
	}

	@Override
	public final void onComplete(Object response) {
		if (response != null) {
			JSONObject _jobj = (JSONObject) response;
			// response is non-null here, so only the length check matters, and an empty object {}
			// is not saved.
			if (_jobj == null || _jobj.length() != 0) {
				QQBaseActivity.saveAuthInfo((JSONObject) response);
			}
		}
	}

	@Override
	public final void onError(UiError error) {
	}

}
