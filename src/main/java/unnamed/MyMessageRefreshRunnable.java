/*
 * Runnable that calls the activity's addMessageListener, so that call can be posted to a handler.
 */
package unnamed;

import com.telnonor.activity.MyMessageActivity;

public final class MyMessageRefreshRunnable implements Runnable {
	private MyMessageActivity activity;

	public MyMessageRefreshRunnable(MyMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.addMessageListener();
		
	}

}
