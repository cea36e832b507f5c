/*
 * start begins an OverScroller fling and posts this runnable each animation frame; run turns the
 * change in scroller X into a trackMotionScroll call. The list's touchMode acts as the shared
 * switch: start sets 4, any value other than 4 or 3 makes run stop, and stopFling sets -1 and
 * reports scroll state 0.
 */
package unnamed;

import android.support.v4.view.ViewCompat;

import cn.com.wo.hlz.view.AbsHorizontalListView;

/**
 * Drives a horizontal fling of an AbsHorizontalListView: each animation frame moves the children
 * by the distance the scroller went since the last frame, until the scroller stops or the list
 * reaches an end.
 */
public final class FlingController implements Runnable {
	final AbsHorizontalListView listView;
	final OverScroller scroller;
	private final Runnable checkFlywheel;
	private int lastX;

	public FlingController(AbsHorizontalListView listView) {
		this.listView = listView;
		this.scroller = new OverScroller(listView.getContext());
		this.checkFlywheel = new FlingRunnable3(this);
	}

	/**
	 * @param initialVelocity px/s; positive moves toward the later items
	 */
	public final void start(int initialVelocity) {
		// A negative velocity counts down from Integer.MAX_VALUE and a positive one counts up from
		// 0, so the scroller X stays within 0..MAX_VALUE either way.
		int initialX = initialVelocity < 0 ? Integer.MAX_VALUE : 0;
		lastX = initialX;
		scroller.fling(initialX, 0, initialVelocity, 0, 0, Integer.MAX_VALUE, 0, 0);
		listView.touchMode = 4;
		ViewCompat.postOnAnimation(listView, this);
	}

	/**
	 * A finger came down during the fling: the fling keeps going while the finger moves on in
	 * its direction (checked by FlingRunnable3 every 40 ms).
	 */
	public final void flywheelTouch() {
		listView.postDelayed(checkFlywheel, 40);
	}

	public final void stopFling() {
		listView.touchMode = -1;
		listView.removeCallbacks(this);
		listView.removeCallbacks(checkFlywheel);
		listView.reportScrollStateChange(0);
		scroller.abortAnimation();
	}

	@Override
	public final void run() {
		if (listView.touchMode != 4 && listView.touchMode != 3) {
			stopFling();
			return;
		}
		// Pending data changes are laid out before scrolling, so the children being moved match
		// the adapter.
		if (listView.dataChanged) {
			listView.layoutChildren();
		}
		if (listView.itemCount == 0 || listView.getChildCount() == 0 || !scroller.isRunning()) {
			stopFling();
			return;
		}
		int x = scroller.getCurrX();
		// Positive delta: the content moves left, bringing later items in. Each frame moves at most
		// one list width less one pixel.
		int delta = lastX - x;
		// Worked example: width 720 with 20 padding on each side gives max 679, so a delta of 900
		// moves only 679.
		int max = listView.getWidth() - listView.getPaddingLeft() - listView.getPaddingRight() - 1;
		delta = delta > 0 ? Math.min(max, delta) : Math.max(-max, delta);
		boolean atEnd = listView.trackMotionScroll(-delta);
		// At an end a zero delta does not stop the fling, so frames go on while the scroller still
		// runs.
		if (atEnd && delta != 0) {
			stopFling();
			return;
		}
		// lastX moves to x even when delta was clamped, so the clamped remainder is dropped, not
		// carried into the next frame.
		lastX = x;
		listView.invalidate();
		ViewCompat.postOnAnimation(listView, this);
	}
}
