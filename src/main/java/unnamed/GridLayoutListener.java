/*
 * A one-shot setup hook for DraggableGridView after its first global layout. It sizes the grid,
 * records view positions, and starts the grid's location-polling runnable.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.telnonor.control.DraggableGridView;

public final class GridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private DraggableGridView grid;

    public GridLayoutListener(DraggableGridView draggableGridView) {
        this.grid = draggableGridView;
    }

    @Override
    public final void onGlobalLayout() {
        // Runs after layout, when measured sizes exist to base the height and positions on.
        this.grid.setLayoutHeight();
        this.grid.getViewLocationOnParents();
        this.grid.handler.post(this.grid.gridRunnable);
        // Removing itself makes the setup run once instead of on every layout pass.
        this.grid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
