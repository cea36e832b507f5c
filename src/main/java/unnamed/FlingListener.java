/*
 * Turns a fling gesture into a wheel scroll driven only by the vertical velocity; the horizontal
 * velocity is ignored.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.telnonor.timewheelview.WheelView;

public final class FlingListener extends GestureDetector.SimpleOnGestureListener {
	private WheelView wheel;

	public FlingListener(WheelView wheel) {
		this.wheel = wheel;
	}

	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
								 float velocityY) {
		wheel.scrollBy(velocityY);
		// Returning true marks the fling as consumed.
		return true;
	}
}
