/*
 * Polled by FlingController during a fling: each run measures the current pointer velocity and,
 * while the scroller is still moving horizontally in the same direction fast enough, reposts
 * itself after 40 ms. Otherwise it stops the fling and reports a scroll state change to the list.
 */
package unnamed;

import android.view.VelocityTracker;

import cn.com.wo.hlz.view.AbsHorizontalListView;

/**
 * FlingController使用的Runnable：仍沿原方向快速滑动时延续fling，否则结束fling
 */
final class FlingRunnable3 implements Runnable {
	private FlingController owner;

	FlingRunnable3(FlingController controller) {
		owner = controller;
	}

	@Override
	public final void run() {
		final int activePointerId = AbsHorizontalListView.getActivePointerId(owner.listView);
		final VelocityTracker velocityTracker = AbsHorizontalListView
				.getVelocityTracker(owner.listView);
		final OverScroller scrollerX = owner.scroller;
		// Without a tracker or an active pointer (-1) it returns without reposting or stopping the
		// fling.
		if (velocityTracker == null || activePointerId == -1) {
			return;
		}

		velocityTracker.computeCurrentVelocity(1000,
				AbsHorizontalListView.getMaximumVelocity(owner.listView));
		// Velocity is in pixels per second, negated before its sign is compared with the
		// scroller's finalX minus startX.
		final float xvel = -velocityTracker.getXVelocity(activePointerId);
		if (Math.abs(xvel) >= AbsHorizontalListView.getMinimumVelocity(owner.listView)) {
			boolean flingVelXSign = Math.signum(xvel) == Math.signum(scrollerX
					.getFinalX() - scrollerX.getStartX());
			// True only when the scroller has no vertical travel, since signum(0) is 0.
			boolean flingVelYSign = Math.signum(0.0F) == Math.signum(scrollerX
					.getFinalY() - scrollerX.getStartY());
			if (!scrollerX.isFinished() && flingVelXSign && flingVelYSign) {
				owner.listView.postDelayed(this, 40L);
				return;
			}
		}

		owner.stopFling();
		owner.listView.touchMode = 3;
		owner.listView.reportScrollStateChange(1);
	}
}
