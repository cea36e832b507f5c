/*
 * Receives what QqAuthListener posts: code 0 carries the completion response in msg.obj, and code
 * 1 carries the error.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class AuthHandler extends Handler {

	AuthHandler(QqAuthListener qqAuthListener) {
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				Object value = msg.obj;
				break;
			case 1:
				Object e = msg.obj;
				break;
		}
	}
}
