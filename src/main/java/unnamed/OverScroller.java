/*
 * Thin subclass of the framework OverScroller. It renames computeScrollOffset and
 * notifyVerticalEdgeReached, and adds a fling overload with open bounds and vertical over-scroll
 * only. Callers start a fling, call isRunning each frame, and call stretch at a vertical edge.
 */
package unnamed;

import android.content.Context;

/**
 * The framework OverScroller with the names the list flings use: isRunning advances the
 * animation and tells whether it goes on, stretch starts the bounce at a vertical edge.
 */
public class OverScroller extends android.widget.OverScroller {

	public OverScroller(Context context) {
		super(context);
	}

	/**
	 * Advances to the current time; false once the scroll has ended.
	 */
	public final boolean isRunning() {
		return computeScrollOffset();
	}

	/**
	 * A fling that has reached a vertical edge goes on as an over-scroll of at most overY past it
	 * and springs back to finalY.
	 */
	public final void stretch(int startY, int finalY, int overY) {
		notifyVerticalEdgeReached(startY, finalY, overY);
	}

	/**
	 * A fling without bounds that may over-scroll vertically by at most overY.
	 */
	public final void fling(int startX, int startY, int velocityX, int velocityY, int overY) {
		// Integer extremes as bounds leave the fling unbounded on both axes, with 0 horizontal
		// over-scroll.
		fling(startX, startY, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE,
				Integer.MAX_VALUE, 0, overY);
	}
}
