/*
 * Forwards QQ login callbacks to an AuthHandler as messages: completion as code 0 with the
 * response, an error as code 1 with the UiError, and a cancel as code 2 with no object.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class QqAuthListener implements IUiListener {

	private Handler handler;

	/**
	 * Both constructors ignore their arguments.
	 */
	public QqAuthListener(Context context, String qqAuthSuccess) {
		handler = new AuthHandler(this);
	}


	public QqAuthListener(Context qqLoginInActivity) {
		handler = new AuthHandler(this);
	}

	public void onCancel() {
		Message msg = handler.obtainMessage();
		msg.what = 2;
		handler.sendMessage(msg);
	}


	public void onComplete(Object response) {
		Message msg = handler.obtainMessage();

		msg.what = 0;
		msg.obj = response;
		handler.sendMessage(msg);
	}


	public void onError(UiError e) {
		Message msg = handler.obtainMessage();
		msg.what = 1;
		msg.obj = e;
		handler.sendMessage(msg);
	}
}
