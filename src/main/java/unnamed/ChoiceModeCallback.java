/*
 * Wraps another callback of the same type and forwards every action-mode event to it, adding
 * list-view housekeeping around the calls. Long-click is turned off once the delegate agrees to
 * create the mode and turned back on when the mode is destroyed, and unchecking the last item
 * finishes the mode. setDelegate must be called before any event arrives, because each method uses
 * delegate without a null check.
 */
package unnamed;

import cn.com.wo.hlz.view.AbsListView;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.ActionMode.Callback;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public class ChoiceModeCallback implements Callback {

    /**
     * The wrapped callback that receives each forwarded event; hasDelegate reports whether it is
     * set.
     */
    ChoiceModeCallback delegate;
    final AbsListView listView;

    public ChoiceModeCallback(AbsListView listView) {
        this.listView = listView;
    }

    public void setDelegate(ChoiceModeCallback delegate) {
        this.delegate = delegate;
    }

    public void onItemCheckedChanged(ActionMode mode,
            int position, long id, boolean checked) {
        this.delegate.onItemCheckedChanged(mode, position,
                id, checked);
        // Checked after forwarding, so the delegate sees the final uncheck before the mode ends; a
        // checked count of 0 finishes it.
        if (this.listView.getCheckedItemCount() == 0)
            mode.finish();
    }

    public boolean hasDelegate() {
        return this.delegate != null;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode,
            MenuItem item) {
        return this.delegate.onActionItemClicked(mode, item);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        boolean created = this.delegate.onCreateActionMode(mode, menu);
        if (created) {
            this.listView.setLongClickable(false);
        }
        return created;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        this.delegate.onDestroyActionMode(mode);
        // The delegate's teardown runs first; then the list drops its mode reference, clears its
        // checks, is marked changed and is laid out again.
        this.listView.choiceActionMode = null;
        this.listView.clearChoices();
        this.listView.dataChanged = true;
        this.listView.rememberSyncState();
        this.listView.requestLayout();
        this.listView.setLongClickable(true);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return this.delegate.onPrepareActionMode(mode, menu);
    }

}
