/*
 * Runs after a touch has been held, to decide whether a press on the custom AbsListView becomes a
 * long press. It finds the touched child from the list's motion position. It attempts a long press
 * only while the data is unchanged and the inherited hasFocusAndUnchanged check passes. When the
 * data has changed, it clears the pressed state instead.
 */
package unnamed;

import android.view.View;

import cn.com.wo.hlz.view.AbsListView;

public final class PressedStateRunnable extends ScrollStateTracker implements Runnable {
    private AbsListView view;

    public PressedStateRunnable(AbsListView absListView, byte b) {
        this(absListView);
    }

    /**
     * Passes a 0 byte to ScrollStateTracker along with the list.
     */
    private PressedStateRunnable(AbsListView absListView) {
        super(absListView, (byte) 0);
        this.view = absListView;
    }

    @Override
    public final void run() {
        // Only acts while the list is still pressed and a row was hit.
        if (this.view.isPressed() && this.view.motionPosition >= 0) {
            // This converts the adapter position to a child index: for example, motionPosition 12
            // with firstPosition 10 gives child 2.
            View childAt = this.view.getChildAt(this.view.motionPosition - this.view.firstPosition);
            if (!this.view.dataChanged) {
                boolean z = hasFocusAndUnchanged() && this.view.performLongPress(childAt, this.view.motionPosition, this.view.motionRowId);
                // A handled long press clears the pressed look on both list and row; an unhandled
                // one leaves it in place.
                if (z) {
                    this.view.setPressed(false);
                    childAt.setPressed(false);
                    return;
                }
                return;
            }
            // Stale data means the row under the finger may not match the item, so the press is
            // dropped.
            this.view.setPressed(false);
            if (childAt != null) {
                childAt.setPressed(false);
            }
        }
    }
}
