/*
 * Passes the wheel's current item to the wheel's onItemSelectedListener each time it runs.
 */
package unnamed;

import com.telnonor.timewheelview.WheelView;

public final class SelectionNotifier implements Runnable {
	private WheelView wheel;

	public SelectionNotifier(WheelView wheel) {
		this.wheel = wheel;
	}

	public final void run() {
		wheel.onItemSelectedListener.onItemSelected(wheel.getCurrentItem());
	}
}
