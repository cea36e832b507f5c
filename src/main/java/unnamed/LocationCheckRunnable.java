/*
 * Polls until DraggableGridView's scroll view can report its screen position. The runnable retries
 * every 200 ms through the grid's handler.
 */
package unnamed;

import com.telnonor.control.DraggableGridView;

public final class LocationCheckRunnable implements Runnable {
    private DraggableGridView grid;

    public LocationCheckRunnable(DraggableGridView draggableGridView) {
        this.grid = draggableGridView;
    }

    @Override
    public final void run() {
        // An origin of (0, 0) means the position has not been recorded yet, and svScroll must
        // exist before it can be read.
        if (this.grid.origin[0] == 0 && this.grid.origin[1] == 0 && this.grid.svScroll != null) {
            this.grid.svScroll.getLocationOnScreen(this.grid.origin);
            // The position is now stored in origin, so pending retries are cancelled.
            this.grid.handler.removeCallbacks(this.grid.gridRunnable);
        } else {
            // Otherwise, when origin is already set or svScroll is still null, the check runs
            // again 200 ms later.
            this.grid.handler.postDelayed(this.grid.gridRunnable, 200L);
        }
    }
}
