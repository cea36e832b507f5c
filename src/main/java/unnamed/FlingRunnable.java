/*
 * Drives fling and over-scroll animation for the custom AbsListView frame by frame. fling,
 * flingWithRange, startOverScroll and springBack set up the OverScroller, set listView.touchMode
 * and post this runnable for the next animation frame. run then dispatches on touchMode. In mode 4
 * it moves list children by the scroller's progress through trackMotionScroll, switching to mode 6
 * with edge glow when an edge is hit. In mode 6 it moves the view's own scroll offset and goes
 * back to a fling or spring-back. stop resets the mode to -1 and clears everything posted.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.view.View;

import cn.com.wo.hlz.view.AbsListView;

public final class FlingRunnable implements Runnable {
    /**
     * A FlingRunnable2 posted by scheduleCheck and removed again in stop.
     */
    private final Runnable mCheckFlywheel;
    final AbsListView listView;
    final OverScroller scroller;
    /**
     * The scroller position already applied. run scrolls by targetY - currY and then stores currY,
     * so each frame moves only the distance covered since the last one.
     */
    private int targetY;

    public FlingRunnable(AbsListView listView) {
        this.mCheckFlywheel = new FlingRunnable2(this);
        this.listView = listView;
        this.scroller = new OverScroller(listView.getContext());
    }

    public static OverScroller getScroller(FlingRunnable runnable) {
        return runnable.scroller;
    }

    public final void springBack() {
        // With both bounds at 0 the scroller pulls scrollY back to 0. When there is nothing to
        // animate the list goes straight to idle.
        if (this.scroller.springBack(0, this.listView.getScrollY(), 0, 0, 0, 0)) {
            this.listView.touchMode = 6;
            this.listView.invalidate();
            ViewCompat.postOnAnimation(this.listView, this);
            return;
        }
        this.listView.touchMode = -1;
        this.listView.reportScrollStateChange(0);
    }

    public final void fling(int initialVelocity) {
        // A negative velocity starts at Integer.MAX_VALUE so the value can fall without hitting
        // the 0 minimum, and a positive one starts at 0. In run, delta therefore has the opposite
        // sign to the velocity. For example, -3000 makes currY fall and delta positive.
        this.targetY = initialVelocity < 0 ? Integer.MAX_VALUE : 0;
        this.scroller.fling(0, this.targetY, 0, initialVelocity, 0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
        this.listView.touchMode = 4;
        ViewCompat.postOnAnimation(this.listView, this);
    }

    public final void flingWithRange(int initialVelocity, int orthogonalMomentum) {
        this.targetY = initialVelocity < 0 ? Integer.MAX_VALUE : 0;
        // Uses this OverScroller's five-argument fling, passing orthogonalMomentum through.
        // Otherwise it matches fling.
        this.scroller.fling(0, this.targetY, 0, initialVelocity, orthogonalMomentum);
        this.listView.touchMode = 4;
        ViewCompat.postOnAnimation(this.listView, this);
    }

    public final void stop() {
        // Clearing touchMode first makes any frame already queued fall into the default case and
        // do nothing more.
        this.listView.touchMode = -1;
        this.listView.removeCallbacks(this);
        this.listView.removeCallbacks(this.mCheckFlywheel);
        this.listView.reportScrollStateChange(0);
        AbsListView.clearScrollingCache(this.listView);
        this.scroller.abortAnimation();
    }

    public final void startOverScroll(int initialVelocity) {
        // Starts from the current scrollY with an unbounded vertical range and the list height as
        // the over-scroll allowance. Frames then run in mode 6.
        this.scroller.fling(0, this.listView.getScrollY(), 0, initialVelocity, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, this.listView.getHeight());
        this.listView.touchMode = 6;
        this.listView.invalidate();
        ViewCompat.postOnAnimation(this.listView, this);
    }

    public final void scheduleCheck() {
        // mCheckFlywheel runs 40 ms later unless stop removes it first.
        this.listView.postDelayed(this.mCheckFlywheel, 40);
    }

    @Override
    public final void run() {
        // touch mode 4 is set by fling(), 6 by springBack() and startOverScroll()
        switch (this.listView.touchMode) {
            // In mode 3, while computeScrollOffset still reports motion the frame returns without
            // reposting. Only a finished scroller falls through to the fling step.
            case 3:
                if (this.scroller.computeScrollOffset()) {
                    return;
                }
                break;
            case 4:
                break;
            case 6: {
                OverScroller overScroller = this.scroller;
                if (overScroller.isRunning()) {
                    int scrollY = this.listView.getScrollY();
                    int currY = overScroller.getCurrY();
                    // Moves the view by the step from scrollY to currY. While overScroll returns
                    // false the animation simply continues next frame.
                    if (AbsListView.overScroll(this.listView, 0, currY - scrollY, 0, scrollY, 0, 0, 0, this.listView.overflingDistance, false)) {
                        // Example: scrollY -5 and currY 3 count as crossDown. The scroller's
                        // remaining velocity, negated for crossUp, restarts as a normal fling.
                        boolean crossDown = scrollY <= 0 && currY > 0;
                        boolean crossUp = scrollY >= 0 && currY < 0;
                        // crossed the edge: continue as a normal fling
                        if (crossDown || crossUp) {
                            int velocity = (int) overScroller.getCurrVelocity();
                            int newVelocity = crossUp ? -velocity : velocity;
                            overScroller.abortAnimation();
                            fling(newVelocity);
                            return;
                        }
                        springBack();
                        return;
                    }
                    this.listView.invalidate();
                    ViewCompat.postOnAnimation(this.listView, this);
                    return;
                }
                stop();
                return;
            }
            default:
                stop();
                return;
        }
        // Pending adapter changes are laid out first, so the child views read below are current.
        if (this.listView.dataChanged) {
            this.listView.layoutChildren();
        }
        // With no items or no children there is nothing to scroll, so the animation ends.
        if (this.listView.itemCount == 0 || this.listView.getChildCount() == 0) {
            stop();
            return;
        }
        OverScroller flingScroller = this.scroller;
        boolean more = flingScroller.isRunning();
        int currY = flingScroller.getCurrY();
        int delta = this.targetY - currY;
        int paddingBottom = this.listView.getPaddingBottom();
        int paddingTop = this.listView.getPaddingTop();
        int clampedDelta;
        View childAt;
        // limit the scroll to one list height per frame
        if (delta > 0) {
            this.listView.motionPosition = this.listView.firstPosition;
            childAt = this.listView.getChildAt(0);
            this.listView.motionViewOriginalTop = childAt.getTop();
            clampedDelta = Math.min(((this.listView.getHeight() - paddingBottom) - paddingTop) - 1, delta);
        } else {
            int lastIndex = this.listView.getChildCount() - 1;
            this.listView.motionPosition = this.listView.firstPosition + lastIndex;
            childAt = this.listView.getChildAt(lastIndex);
            this.listView.motionViewOriginalTop = childAt.getTop();
            clampedDelta = Math.max(-(((this.listView.getHeight() - paddingBottom) - paddingTop) - 1), delta);
        }
        View motionView = this.listView.getChildAt(this.listView.motionPosition - this.listView.firstPosition);
        int oldTop = motionView != null ? motionView.getTop() : 0;
        // trackMotionScroll returns true when the children could not take the whole move. A zero
        // clampedDelta never counts as an edge.
        boolean atEdge = this.listView.trackMotionScroll(clampedDelta, clampedDelta);
        boolean edgeReached = true;
        if (!atEdge || clampedDelta == 0) {
            edgeReached = false;
        }
        if (edgeReached) {
            if (motionView != null) {
                // The part of clampedDelta the motion view did not travel becomes over-scroll. For
                // example, a delta of 50 with a move of 20 over-scrolls by -30.
                AbsListView.overScroll(this.listView, 0, -(clampedDelta - (motionView.getTop() - oldTop)), 0, this.listView.getScrollY(), 0, 0, 0, this.listView.overflingDistance, false);
            }
            if (more) {
                this.scroller.stretch(this.listView.getScrollY(), 0, this.listView.overflingDistance);
                int overScrollMode = this.listView.getOverScrollMode();
                // 0 and 1 are View.OVER_SCROLL_ALWAYS and OVER_SCROLL_IF_CONTENT_SCROLLS.
                // Otherwise the fling ends without glow or bounce.
                if (overScrollMode == 0 || (overScrollMode == 1 && !AbsListView.contentFits(this.listView))) {
                    this.listView.touchMode = 6;
                    int velocity = (int) this.scroller.getCurrVelocity();
                    // A positive delta reaches the top edge, so the top glow absorbs the velocity,
                    // while a negative delta uses the bottom glow.
                    if (clampedDelta > 0) {
                        AbsListView.getEdgeGlowTop(this.listView).onAbsorb(velocity);
                    } else {
                        AbsListView.getEdgeGlowBottom(this.listView).onAbsorb(velocity);
                    }
                } else {
                    this.listView.touchMode = -1;
                }
                this.listView.invalidate();
                ViewCompat.postOnAnimation(this.listView, this);
            }
        } else if (more && !edgeReached) {
            if (atEdge) {
                this.listView.invalidate();
            }
            // Records the position just applied, so the next frame's delta counts only new
            // movement.
            this.targetY = currY;
            ViewCompat.postOnAnimation(this.listView, this);
        } else {
            // The scroller has finished and no edge was reached, so the fling ends.
            stop();
        }
    }
}
