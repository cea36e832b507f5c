/*
 * Runnable for the custom AbsListView that moves touch handling forward for the row under
 * motionPosition. It acts only when touchMode is 0, moving it to 1. It then shows the pressed
 * state and selector for that row and, when the list is long-clickable, posts the list's pending
 * PressedStateRunnable after the long-press timeout.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewConfiguration;

import cn.com.wo.hlz.view.AbsListView;

public final class LongPressRunnable implements Runnable {

    private AbsListView listView;


    public LongPressRunnable(AbsListView listView) {
        this.listView = listView;
    }

    public final void run() {
        if (this.listView.touchMode != 0)
            return;
        this.listView.touchMode = 1;
        // The child index is relative to the first visible position; for example, motionPosition
        // 13 with firstPosition 10 gives child 3.
        View child = this.listView.getChildAt(this.listView.motionPosition - this.listView.firstPosition);
        // With no child, or with a child that can take focus, the method stops and touchMode stays
        // at 1.
        if ((child == null) || (child.hasFocusable()))
            return;
        this.listView.layoutMode = 0;
        // Changed data sets touchMode to 2 without showing any pressed state.
        if (this.listView.dataChanged) {
            this.listView.touchMode = 2;
            return;
        }
        child.setPressed(true);
        this.listView.setPressed(true);
        this.listView.layoutChildren();
        this.listView.positionSelector(this.listView.motionPosition, child);
        this.listView.refreshDrawableState();
        int longPressTimeout = ViewConfiguration.getLongPressTimeout();
        boolean longClickable = this.listView.isLongClickable();
        if (this.listView.selector != null) {
            Drawable current = this.listView.selector.getCurrent();
            // Only a TransitionDrawable selector animates: it runs over the long-press timeout
            // when the list is long-clickable, and is reset otherwise.
            if ((current != null) && ((current instanceof TransitionDrawable))) {
                if (longClickable) {
                    ((TransitionDrawable) current).startTransition(longPressTimeout);
                } else {
                    ((TransitionDrawable) current).resetTransition();
                }
            }
        }
        if (longClickable) {
            // The runnable is created once and reused; saveSnapshot runs before each post.
            if (AbsListView.getPendingCheckForLongPress(this.listView) == null)
                AbsListView.setPendingCheckForLongPress(this.listView, new PressedStateRunnable(this.listView, (byte) 0));
            AbsListView.getPendingCheckForLongPress(this.listView).saveSnapshot();
            this.listView.postDelayed(AbsListView.getPendingCheckForLongPress(this.listView), longPressTimeout);
            return;
        }
        // Without long-clicking, touchMode goes straight to 2.
        this.listView.touchMode = 2;
    }
}
