/*
 * Posts itself again every 40 ms while the check passes, and reads the list's velocity tracker and
 * pointer through AbsListView's accessors. If there is no tracker or active pointer, it returns
 * without stopping the fling or reposting.
 */
package unnamed;

import android.view.VelocityTracker;

import cn.com.wo.hlz.view.AbsListView;

/**
 * Re-checks the fling while the user touches the list again: keeps it alive while the
 * finger still moves in the fling's direction, otherwise ends it and switches to scrolling.
 */
final class FlingRunnable2 implements Runnable {
    private FlingRunnable holder;
    FlingRunnable2(FlingRunnable flingRunnable) { holder = flingRunnable; }

    public final void run() {
        int activePointerId = AbsListView.getActivePointerId(holder.listView);
        VelocityTracker tracker = AbsListView.getVelocityTracker(holder.listView);
        OverScroller scroller = holder.scroller;
        if (tracker == null || activePointerId == -1) {
            return;
        }
        // Velocity in pixels per second, capped at the list's maximum. The sign is negated so that
        // it matches the direction of the scroll offsets.
        tracker.computeCurrentVelocity(1000, AbsListView.getMaximumVelocity(holder.listView));
        float yVelocity = -tracker.getYVelocity(activePointerId);
        if (Math.abs(yVelocity) >= AbsListView.getMinimumVelocity(holder.listView)) {
            boolean finished = scroller.isFinished();
            int currY = scroller.getCurrY();
            int finalX = scroller.getFinalX();
            int finalY = scroller.getFinalY();
            int currX = scroller.getCurrX();
            // Besides requiring an unfinished scroller, the first signum test holds only when
            // finalY equals currY, and the second compares the velocity's sign with the remaining
            // horizontal distance. For example, with currY 100, finalY 100, currX 0, finalX 50 and
            // positive velocity, it keeps posting.
            boolean sameDirection = !finished && Math.signum(0.0f) == Math.signum(finalY - currY) && Math.signum(yVelocity) == Math.signum(finalX - currX);
            if (sameDirection) {
                holder.listView.postDelayed(this, 40);
                return;
            }
        }
        // Reached when the velocity is below the list's minimum or the direction test fails.
        holder.stop();
        holder.listView.touchMode = 3;
        holder.listView.reportScrollStateChange(1);
    }
}
