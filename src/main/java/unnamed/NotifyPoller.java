/*
 * Keeps a list of ServiceRefresher objects and runs one PollCountDownTimer at a time with a
 * one-second tick.
 */
package unnamed;

import android.os.CountDownTimer;

import java.util.ArrayList;
import java.util.List;

public final class NotifyPoller {
	public List<ServiceRefresher> pollers;
	private CountDownTimer timer;

	public NotifyPoller() {
		pollers = new ArrayList<ServiceRefresher>();
	}

	public final void start(long time) {
		// Cancelling the old timer first means repeated start calls leave only the newest
		// countdown running.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		timer = new PollCountDownTimer(this, time, 1000);
		timer.start();
	}
}
