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
        // Runs only while p is 0, setting 1 at once so a repeat run does nothing.
        if (this.listView.p != 0)
            return;
        this.listView.p = 1;
        View child = this.listView.getChildAt(this.listView.n - this.listView.x);
        // A missing or focusable child ends the run with p left at 1.
        if ((child == null) || (child.hasFocusable()))
            return;
        this.listView.d = 0;
        // With G set, p jumps to 2 and nothing is pressed.
        if (this.listView.G) {
            this.listView.p = 2;
            return;
        }
        child.setPressed(true);
        this.listView.setPressed(true);
        this.listView.e();
        this.listView.a(this.listView.n, child);
        this.listView.refreshDrawableState();
        int longPressTimeout = ViewConfiguration.getLongPressTimeout();
        boolean longClickable = this.listView.isLongClickable();
        if (this.listView.g != null) {
            Drawable current = this.listView.g.getCurrent();
            // A TransitionDrawable runs over the long-press timeout, or resets when not
            // long-clickable.
            if ((current != null) && ((current instanceof TransitionDrawable))) {
                if (longClickable) {
                    ((TransitionDrawable) current).startTransition(longPressTimeout);
                } else {
                    ((TransitionDrawable) current).resetTransition();
                }
            }
        }
        if (longClickable) {
            // One PendingLongPress is created lazily and reused, then posted after the same
            // timeout; when not long-clickable, p goes to 2.
            if (AbsListView.c(this.listView) == null)
                AbsListView.a(this.listView, new PendingLongPress(this.listView, (byte) 0));
            AbsListView.c(this.listView).prepare();
            this.listView.postDelayed(AbsListView.c(this.listView), longPressTimeout);
            return;
        }
        this.listView.p = 2;
    }
}
