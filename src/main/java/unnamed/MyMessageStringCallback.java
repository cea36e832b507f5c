/*
 * Forwards each message string it receives to the activity's showBadge.
 */
package unnamed;

import com.telnonor.activity.MyMessageActivity;

public final class MyMessageStringCallback implements MessageListener {
	private MyMessageActivity activity;

	public MyMessageStringCallback(MyMessageActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onMessage(String msg) {
		activity.showBadge(msg);
	}

}
