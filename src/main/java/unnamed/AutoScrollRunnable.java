/*
 * A repeating drag tick for DraggableGridView. While an item is being dragged, each run either
 * lets the grid auto-scroll or updates the drag position. It then posts the grid's
 * longPressRunnable again 200 ms later as long as lastRawY is not negative.
 */
package unnamed;

import com.telnonor.control.DraggableGridView;

public final class AutoScrollRunnable implements Runnable {
    private DraggableGridView grid;

    public AutoScrollRunnable(DraggableGridView draggableGridView) {
        this.grid = draggableGridView;
    }

    @Override
    public final void run() {
        // A dragIndex of -1 means nothing is being dragged, so the repeating callback is
        // cancelled.
        if (this.grid.dragIndex == -1) {
            this.grid.handler.removeCallbacks(this.grid.longPressRunnable);
            return;
        }
        // Position work happens only when no smooth scroll is running and autoScroll() returns
        // false.
        if (!this.grid.scrollActive && !this.grid.autoScroll()) {
            if (this.grid.isMoving) {
                // Setting lastRawY to -1 makes the check below cancel the next tick.
                this.grid.lastRawY = -1;
            } else {
                this.grid.updateDragPosition();
            }
        }
        // The tick keeps repeating every 200 ms until lastRawY drops below zero.
        if (this.grid.lastRawY >= 0) {
            this.grid.handler.postDelayed(this.grid.longPressRunnable, 200L);
        } else {
            this.grid.handler.removeCallbacks(this.grid.longPressRunnable);
        }
    }
}
