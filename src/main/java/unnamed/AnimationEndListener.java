/*
 * Reacts to the end of a grid animation by re-running the DraggableGridView's layout with its
 * current bounds. The clearAnimPending flag is set first so that the following onLayout pass sees
 * it.
 */
package unnamed;

import android.view.animation.Animation;

import com.telnonor.control.DraggableGridView;

public final class AnimationEndListener implements Animation.AnimationListener {
    /**
     * Grid whose layout is redone when the animation finishes.
     */
    private DraggableGridView grid;

    public AnimationEndListener(DraggableGridView draggableGridView) {
        this.grid = draggableGridView;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.grid.clearAnimPending = true;
        // Passes the grid's own left, top, right and bottom, so children are placed again without
        // changing the grid's size or position.
        this.grid.onLayout(true, this.grid.getLeft(), this.grid.getTop(), this.grid.getRight(), this.grid.getBottom());
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
