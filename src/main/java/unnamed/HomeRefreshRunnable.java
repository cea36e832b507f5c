/*
 * Runnable wrapper that calls bindMessageService on the given HomeActivity each time it runs.
 */
package unnamed;

import com.telnonor.activity.HomeActivity;

/**
 * 调用HomeActivity的bindMessageService
 * 
 */
public final class HomeRefreshRunnable implements Runnable {

	private HomeActivity activity;

	public HomeRefreshRunnable(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.bindMessageService();
	}

}
