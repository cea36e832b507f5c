package unnamed;

import android.view.MotionEvent;

import com.telnonor.control.DraggableGridView;

/**
 * A short smooth scroll of DraggableGridView's scroll view while an item is dragged. Each 10 ms
 * tick moves the scroll view by scrollStep and feeds the grid a matching synthetic move event, so
 * the dragged item keeps up with the scroll. The run ends after more than 10 ticks, or as soon as
 * scrollStep is 0, and scrollActive is cleared at the end.
 */
public final class SmoothScrollRunnable implements Runnable {
    private DraggableGridView grid;

    public SmoothScrollRunnable(DraggableGridView draggableGridView) {
        this.grid = draggableGridView;
    }

    @Override
    public final void run() {
        // Marking the scroll active stops AutoScrollRunnable from doing position work at the same
        // time.
        this.grid.scrollActive = true;
        // A zero step means there is nothing to scroll, so the scroll ends at once.
        if (this.grid.scrollStep == 0) {
            this.grid.scrollActive = false;
            this.grid.handler.removeCallbacks(this.grid.scrollRunnable);
            return;
        }
        this.grid.scrollCount++;
        // Feed a synthetic ACTION_MOVE so the dragged item follows the scroll
        this.grid.onTouch(this.grid, MotionEvent.obtain(0L, 0L, 2, this.grid.moveRawX, (float) this.grid.moveRawY + this.grid.scrollStep, 0));
        this.grid.svScroll.scrollTo(0, this.grid.svScroll.getScrollY() + this.grid.scrollStep);
        // Starting from a count of 0, eleven ticks run; with a step of 20, for example, that
        // scrolls 220 pixels.
        if (this.grid.scrollCount > 10) {
            this.grid.scrollActive = false;
            // Resetting the count and step readies the next scroll and makes a stray tick stop at
            // once.
            this.grid.scrollCount = 0;
            this.grid.scrollStep = 0;
            this.grid.handler.removeCallbacks(this.grid.scrollRunnable);
            return;
        }
        this.grid.handler.postDelayed(this.grid.scrollRunnable, 10L);
    }
}
