/*
 * Wraps another action-mode callback for AbsHorizontalListView, forwarding each call to the
 * delegate while managing the list's own state around the mode. Creating the mode disables long
 * clicks, and destroying it detaches the mode from the list, clears checks and relayouts.
 * setDelegate must be called before the mode starts, since every callback dereferences the
 * delegate without a null check; hasDelegate lets callers test this.
 */
package unnamed;

import cn.com.wo.hlz.view.AbsHorizontalListView;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.ActionMode.Callback;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public class ListViewActionModeCallback implements Callback {

	final AbsHorizontalListView listView;
	ListViewActionModeCallback delegate;

	/**
	 * @param listView
	 *            owner
	 */
	public ListViewActionModeCallback(AbsHorizontalListView listView) {
		this.listView = listView;
	}

	public void onItemCheckedStateChanged(ActionMode mode, int position, long id,
			boolean checked) {
		// Forward first so the delegate sees the change before the mode might be finished below.
		delegate.onItemCheckedStateChanged(mode, position, id, checked);

		// leave the action mode once nothing is checked any more
		final int checkItemCount = listView.getCheckedItemCount();
		if (checkItemCount == 0) {
			mode.finish();
		}
	}

	public void setDelegate(ListViewActionModeCallback delegate) {
		this.delegate = delegate;
	}

	public boolean hasDelegate() {
		return (delegate != null);
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		return delegate.onActionItemClicked(mode, item);
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		// Long clicks are disabled only when the delegate accepts the mode; if it returns false
		// the list stays long-clickable.
		if (delegate.onCreateActionMode(mode, menu)) {
			listView.setLongClickable(false);
			return true;
		}
		return false;
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
		delegate.onDestroyActionMode(mode);
		// Order matters: detach the mode and clear choices, then flag the data changed and save
		// sync state, so the relayout requested next rebuilds rows without checked state.
		listView.choiceActionMode = null;
		listView.clearChoices();
		listView.dataChanged = true;
		listView.rememberSyncState();
		listView.requestLayout();
		// Re-enables what onCreateActionMode turned off.
		listView.setLongClickable(true);
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		return delegate.onPrepareActionMode(mode, menu);
	}
}
