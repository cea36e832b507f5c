/*
 * Forwards each message action string unchanged to HomeActivity.handleMessageAction.
 */
package unnamed;

import com.telnonor.activity.HomeActivity;

/**
 * HomeActivity的回调
 * 
 */
public final class HomeCallbackListener implements MessageListener {

	private HomeActivity activity;

	public HomeCallbackListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onMessage(String action) {
		activity.handleMessageAction(action);
	}

}
