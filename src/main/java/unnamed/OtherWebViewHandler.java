/*
 * Handler whose handleMessage matches no message codes and passes every message to the base
 * Handler; the activity argument is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.telnonor.activity.WoOtherWebViewActivity;

/**
 * WoOtherWebViewActivity's Handler
 */
public final class OtherWebViewHandler extends Handler {

    public OtherWebViewHandler(WoOtherWebViewActivity activity) {}

    @Override
    public final void handleMessage(Message msg) {
	switch (msg.what) {
	    default:
	        break;
	}

	super.handleMessage(msg);
    }
}
