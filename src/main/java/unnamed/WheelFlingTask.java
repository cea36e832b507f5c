/*
 * Timer step for a wheel fling: each run moves totalScrollY by a slice of the current velocity,
 * slows the velocity by 20 and asks for a redraw with message 1000. Once the speed is 20 or less,
 * it cancels the timer and posts 2000, which makes the wheel smooth-scroll into place.
 */
package unnamed;

import com.telnonor.timewheelview.WheelView;

import java.util.TimerTask;

public final class WheelFlingTask extends TimerTask {
	private WheelView wheel;
	private float velocity;
	private float initialVelocity;

	public WheelFlingTask(WheelView wheel, float initialVelocity) {
		this.wheel = wheel;
		this.initialVelocity = initialVelocity;
		this.velocity = Integer.MAX_VALUE;
	}

	public final void run() {
		// The first run clamps the starting velocity to plus or minus 2000; Integer.MAX_VALUE
		// marks a task that has not run yet.
		if (velocity == Integer.MAX_VALUE) {
			if (Math.abs(initialVelocity) > 2000) {
				if (initialVelocity > 0) {
					velocity = 2000;
				} else {
					velocity = -2000;
				}
			} else {
				velocity = initialVelocity;
			}
		}

		if (Math.abs(velocity) >= 0 && Math.abs(velocity) <= 20) {
			wheel.cancelFuture();
			wheel.handler.sendEmptyMessage(2000);
		} else {
			// Each run moves velocity / 100 pixels; e.g. a velocity of 1500 moves 15.
			int delta = (int) (velocity * 10 / 1000f);
			wheel.totalScrollY = (wheel.totalScrollY - delta);
			// For a non-looping wheel, reaching the computed top or bottom bound pins the scroll
			// there and sets the velocity to 40 or -40.
			if (!wheel.isLoop) {
				float top = -wheel.initPosition * wheel.itemHeight;
				float bottom = (wheel.getItemsCount() - 1 - wheel.initPosition) * wheel.itemHeight;
				if (wheel.totalScrollY - wheel.itemHeight * 0.3 < top) {
					top = wheel.totalScrollY + delta;
				} else if (wheel.totalScrollY + wheel.itemHeight * 0.3 > bottom) {
					bottom = wheel.totalScrollY + delta;
				}

				if (wheel.totalScrollY <= top) {
					velocity = 40f;
					wheel.totalScrollY = (int) top;
				} else if (wheel.totalScrollY >= bottom) {
					wheel.totalScrollY = (int) bottom;
					velocity = -40f;
				}
			}
			if (velocity < 0) {
				velocity = velocity + 20;
			} else {
				velocity = (velocity - 20);
			}
			wheel.handler.sendEmptyMessage(1000);
		}
	}
}
