/*
 * getAlpha works the fade out from the clock, so the fade moves at the same pace however often run
 * is called.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Fades a FastScroller out: the first run starts the fade (state 4), later runs redraw until the
 * alpha has come down from 208 to 0 over 200 ms, then hide the scroller.
 */
public final class FadeTask implements Runnable {
	private static final int ALPHA_MAX = 208;
	private static final long FADE_DURATION = 200;
	private FastScroller scroller;
	private long startTime;

	public FadeTask(FastScroller scroller) {
		this.scroller = scroller;
	}

	private void startFade() {
		startTime = SystemClock.uptimeMillis();
		scroller.setState(4);
	}

	/**
	 * 208 while not fading; during the fade it falls linearly, e.g. 104 after 100 ms.
	 */
	public final int getAlpha() {
		if (scroller.getState() != 4) {
			return ALPHA_MAX;
		}
		long now = SystemClock.uptimeMillis();
		// Past 200 ms the alpha is 0; at exactly 200 ms the formula also gives 0, since 208 -
		// 200*208/200 = 0.
		if (now > startTime + FADE_DURATION) {
			return 0;
		}
		// The maths is done in long: at 50 ms, 208 - 50*208/200 = 208 - 52 = 156.
		return (int) (ALPHA_MAX - ((now - startTime) * ALPHA_MAX) / FADE_DURATION);
	}

	@Override
	public final void run() {
		// A run while not fading only starts the fade, so that step causes no redraw.
		if (scroller.getState() != 4) {
			startFade();
			return;
		}
		// The list is redrawn while any alpha is left; state 0 ends the fade once the alpha
		// reaches 0.
		if (getAlpha() > 0) {
			scroller.listView.invalidate();
		} else {
			scroller.setState(0);
		}
	}
}
