/*
 * Holds the shared state of an adapter-backed list and keeps focusability and the empty view in
 * step with the adapter. The state covers the item counts, the current and pending selection, and
 * the sync fields that pin one item in place across a relayout. Subclasses supply the adapter, the
 * layout and the axis geometry (getSyncSize, getLeadingEdge, getLeadingPadding), which
 * rememberSyncState uses to record where an item sits. The selection setters keep each position
 * paired with its row id by looking the id up through getItemIdAtPosition. After a layout,
 * checkSelectionChanged compares against the last reported selection and posts a notifier
 * runnable, which is removed on detach; direct adding or removing of children is refused.
 */
package cn.com.wo.hlz.view;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Adapter;

import unnamed.ActionModeWrapper;
import unnamed.AdapterRefresher;
import unnamed.ItemSelectCallback;

/**
 * Base of the list views in this package: a ViewGroup whose children come from an Adapter. It
 * keeps the item counts, the selection (selected and next selected position and row id) and the
 * state used to bring the selection back after a data change (needSync and the sync fields). The
 * fields are public for the helper classes (data observer, recycler, runnables) in the unnamed
 * package.
 */
public abstract class AdapterView<T extends Adapter> extends ViewGroup {
	/**
	 * Returned when a view is not a shown child or nothing is selected; getItemIdAtPosition treats
	 * any negative position as no item.
	 */
	public static final int INVALID_POSITION = -1;
	/**
	 * Row id paired with INVALID_POSITION; it is the lowest long value.
	 */
	public static final long INVALID_ROW_ID = Long.MIN_VALUE;

	/** sync modes: keep the selected item, or keep the first visible one */
	static final int SYNC_SELECTED_POSITION = 0;
	static final int SYNC_FIRST_POSITION = 1;

	/** Position of the first child on screen. */
	public int firstPosition = 0;
	/** Offset of the synced item from the list's leading edge (top or left). */
	public int specificTop;
	/**
	 * Position of the item the next layout should keep in place; only meaningful while needSync is
	 * set.
	 */
	public int syncPosition;
	public long syncRowId = INVALID_ROW_ID;
	/**
	 * Set from getSyncSize in rememberSyncState.
	 */
	public long syncSize;
	public boolean needSync = false;
	/**
	 * One of SYNC_SELECTED_POSITION or SYNC_FIRST_POSITION.
	 */
	public int syncMode;
	/** Set when the adapter's data changed and the children are not yet laid out again. */
	public boolean dataChanged;
	/**
	 * Pending selection, reported by getSelectedItemPosition and getSelectedItemId; the selected
	 * pair below is what getSelectedView and checkSelectionChanged read.
	 */
	public int nextSelectedPosition = INVALID_POSITION;
	public long nextSelectedRowId = INVALID_ROW_ID;
	public int selectedPosition = INVALID_POSITION;
	public long selectedRowId = INVALID_ROW_ID;
	/**
	 * Cached adapter count; HorizontalListView refreshes it from the adapter only while
	 * dataChanged is set.
	 */
	public int itemCount;
	public int oldItemCount;
	/**
	 * Last selection passed to selectionChanged, so a notification is posted only when the
	 * selection really differs.
	 */
	public int oldSelectedPosition = INVALID_POSITION;
	public long oldSelectedRowId = INVALID_ROW_ID;
	/** Set while children are being laid out, so requestLayout calls from them are ignored. */
	public boolean blockLayoutRequests = false;

	ItemSelectCallback onItemClickListener;
	private View emptyView;
	/**
	 * What callers asked for; the real focusable flags are these ANDed with having items, so
	 * checkFocus can apply them once items appear.
	 */
	private boolean desiredFocusableState;
	private boolean desiredFocusableInTouchModeState;
	private AdapterRefresher selectionNotifier;
	private ActionModeWrapper actionMode;

	public AdapterView(Context context) {
		super(context);
	}

	public AdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdapterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public abstract T getAdapter();

	public abstract void setAdapter(T adapter);

	public abstract View getSelectedView();

	public abstract void setSelection(int position);

	/**
	 * Told the adapter position of a tapped item (headers counted).
	 */
	public void setOnItemClickListener(ItemSelectCallback listener) {
		onItemClickListener = listener;
	}

	public final ItemSelectCallback getOnItemClickListener() {
		return onItemClickListener;
	}

	/**
	 * Plays the click sound and tells the click listener.
	 *
	 * @return true if a listener was told
	 */
	public boolean performItemClick(View view, int position, long id) {
		// With no listener the click is not consumed, and no sound or accessibility event is sent.
		if (onItemClickListener != null) {
			playSoundEffect(android.view.SoundEffectConstants.CLICK);
			if (view != null) {
				view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);
			}
			onItemClickListener.onItemSelected(position);
			return true;
		}
		return false;
	}

	public int getSelectedItemPosition() {
		return nextSelectedPosition;
	}

	public long getSelectedItemId() {
		return nextSelectedRowId;
	}

	public int getCount() {
		return itemCount;
	}

	public int getFirstVisiblePosition() {
		return firstPosition;
	}

	public int getLastVisiblePosition() {
		// Example: firstPosition 10 with 4 children gives 13; with no children it gives
		// firstPosition - 1.
		return firstPosition + getChildCount() - 1;
	}

	public long getItemIdAtPosition(int position) {
		T adapter = getAdapter();
		// Negative positions such as INVALID_POSITION give INVALID_ROW_ID without asking the
		// adapter; positions past the end go to the adapter unchecked.
		return (adapter == null || position < 0) ? INVALID_ROW_ID : adapter.getItemId(position);
	}

	/**
	 * The adapter position of a child (or of a view inside a child), or INVALID_POSITION.
	 */
	public int findPositionForView(View view) {
		View listItem = view;
		try {
			View v;
			// Climbs parents until reaching the one whose parent is this list, so a tap on a
			// nested view resolves to its row; a null parent throws NullPointerException, meaning
			// the view is not inside this list.
			while (!(v = (View) listItem.getParent()).equals(this)) {
				listItem = v;
			}
		} catch (ClassCastException e) {
			// We made it up to the window without find this list view
			return INVALID_POSITION;
		} catch (NullPointerException e) {
			return INVALID_POSITION;
		}
		final int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			if (getChildAt(i).equals(listItem)) {
				// Child index i is adapter position firstPosition + i; e.g. the third child with
				// firstPosition 7 is position 9.
				return firstPosition + i;
			}
		}
		return INVALID_POSITION;
	}

	/**
	 * Menu inflater for the choice action mode's menu.
	 */
	public com.actionbarsherlock.view.MenuInflater getMenuInflater() {
		return new com.actionbarsherlock.view.MenuInflater(getContext());
	}

	public void setEmptyView(View emptyView) {
		this.emptyView = emptyView;
		final T adapter = getAdapter();
		// A null adapter counts as empty, so setting an empty view before the adapter hides the
		// list at once.
		updateEmptyStatus(adapter == null || adapter.isEmpty());
	}

	public View getEmptyView() {
		return emptyView;
	}

	@Override
	public void setFocusable(boolean focusable) {
		final T adapter = getAdapter();
		final boolean empty = adapter == null || adapter.getCount() == 0;
		desiredFocusableState = focusable;
		if (!focusable) {
			// Clearing plain focus also clears the touch-mode wish, so checkFocus won't later make
			// the view focusable in touch mode.
			desiredFocusableInTouchModeState = false;
		}
		// Example: setFocusable(true) with zero items leaves the view unfocusable but records the
		// wish, which checkFocus applies once the adapter has items.
		super.setFocusable(focusable && !empty);
	}

	@Override
	public void setFocusableInTouchMode(boolean focusable) {
		final T adapter = getAdapter();
		final boolean empty = adapter == null || adapter.getCount() == 0;
		desiredFocusableInTouchModeState = focusable;
		if (focusable) {
			// Asking for touch-mode focus implies plain focus.
			desiredFocusableState = true;
		}
		super.setFocusableInTouchMode(focusable && !empty);
	}

	/**
	 * Makes the view focusable only while it has items, and shows the empty view when it has none.
	 */
	public void checkFocus() {
		final T adapter = getAdapter();
		final boolean empty = adapter == null || adapter.getCount() == 0;
		final boolean focusable = !empty;
		// Calls super directly so the overrides above don't overwrite the desired values.
		super.setFocusableInTouchMode(focusable && desiredFocusableInTouchModeState);
		super.setFocusable(focusable && desiredFocusableState);
		if (emptyView != null) {
			updateEmptyStatus(empty);
		}
	}

	private void updateEmptyStatus(boolean empty) {
		if (empty) {
			if (emptyView != null) {
				emptyView.setVisibility(View.VISIBLE);
				// The list is hidden (GONE) while the empty view shows in its place.
				setVisibility(View.GONE);
			} else {
				setVisibility(View.VISIBLE);
			}
			if (dataChanged) {
				// A pending data change is laid out now, since the list may get no layout pass of
				// its own while GONE.
				this.onLayout(false, getLeft(), getTop(), getRight(), getBottom());
			}
		} else {
			if (emptyView != null) {
				emptyView.setVisibility(View.GONE);
			}
			setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Remembers which item to keep in place across the coming layout: the selected one when there
	 * is a selection, else the first visible one, with its offset from the leading edge.
	 */
	public void rememberSyncState() {
		// With no children there is nothing to measure from, so the sync state is left as it was.
		if (getChildCount() > 0) {
			needSync = true;
			syncSize = getSyncSize();
			if (selectedPosition >= 0) {
				// Index of the selected row among the children; if that row is off screen
				// getChildAt returns null and specificTop keeps its old value.
				View v = getChildAt(selectedPosition - firstPosition);
				syncRowId = nextSelectedRowId;
				syncPosition = nextSelectedPosition;
				if (v != null) {
					// Offset relative to the padding: a child at left 30 with padding 10 gives 20,
					// which layout adds back onto the padding.
					specificTop = getLeadingEdge(v) - getLeadingPadding();
				}
				syncMode = SYNC_SELECTED_POSITION;
			} else {
				View v = getChildAt(0);
				T adapter = getAdapter();
				// Guards against firstPosition lying past a shrunk adapter; the row id is then
				// unknown.
				if (firstPosition >= 0 && firstPosition < adapter.getCount()) {
					syncRowId = adapter.getItemId(firstPosition);
				} else {
					syncRowId = INVALID_ROW_ID;
				}
				syncPosition = firstPosition;
				if (v != null) {
					specificTop = getLeadingEdge(v) - getLeadingPadding();
				}
				syncMode = SYNC_FIRST_POSITION;
			}
		}
	}

	/** The size along the scrolling axis, kept by rememberSyncState. */
	abstract long getSyncSize();

	/** A child's edge where the scrolling axis starts (top or left). */
	abstract int getLeadingEdge(View child);

	abstract int getLeadingPadding();

	/**
	 * Called after a layout that changed the selection; tells accessibility once the data has
	 * settled (AdapterRefresher waits while it is still changing).
	 */
	void selectionChanged() {
		if (selectionNotifier == null) {
			// Created lazily and reused; onDetachedFromWindow removes it so it does not run after
			// detach.
			selectionNotifier = new AdapterRefresher(this, (byte) 0);
		}
		post(selectionNotifier);
	}

	/**
	 * Stores the selection as the one last reported.
	 */
	void checkSelectionChanged() {
		if (selectedPosition != oldSelectedPosition || selectedRowId != oldSelectedRowId) {
			selectionChanged();
			// Updated only after posting, so repeated calls with no change post nothing.
			oldSelectedPosition = selectedPosition;
			oldSelectedRowId = selectedRowId;
		}
	}

	void setSelectedPositionInt(int position) {
		selectedPosition = position;
		// Position and row id are set together so they stay a pair; a negative position gives
		// INVALID_ROW_ID.
		selectedRowId = getItemIdAtPosition(position);
	}

	void setNextSelectedPositionInt(int position) {
		nextSelectedPosition = position;
		nextSelectedRowId = getItemIdAtPosition(position);
		// If we are trying to sync to the selection, update that too
		if (needSync && syncMode == SYNC_SELECTED_POSITION && position >= 0) {
			syncPosition = position;
			syncRowId = nextSelectedRowId;
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		removeCallbacks(selectionNotifier);
	}

	/**
	 * Sends the accessibility event for the new selection.
	 */
	public static void fireSelectionChanged(AdapterView<?> view) {
		// Sends nothing when no item is selected.
		if (view.selectedPosition >= 0) {
			view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
		}
	}

	/**
	 * Ends a selection change: the view is redrawn with its new selected state.
	 */
	public static void finishSelectionChange(AdapterView<?> view) {
		view.invalidate();
	}

	/**
	 * Readies an item view for the scrap heap: it drops the accessibility delegate the list gave
	 * it, which is given again when the view is reused.
	 */
	public static void prepareScrapView(View view) {
		ViewCompat.setAccessibilityDelegate(view, null);
	}

	/**
	 * These static bridges let helpers in the unnamed package reach the protected save and restore
	 * hooks and the private action mode field.
	 */
	public static Parcelable saveState(AdapterView<?> view) {
		return view.onSaveInstanceState();
	}

	public static void restoreState(AdapterView<?> view, Parcelable state) {
		view.onRestoreInstanceState(state);
	}

	public static ActionModeWrapper getActionMode(AdapterView<?> view) {
		return view.actionMode;
	}

	public static void setActionMode(AdapterView<?> view, ActionModeWrapper actionMode) {
		view.actionMode = actionMode;
	}

	/**
	 * Children are added only by layout code through addViewInLayout and attachViewToParent; all
	 * public add and remove calls throw.
	 */
	@Override
	public void addView(View child) {
		throw new UnsupportedOperationException("addView(View) is not supported in AdapterView");
	}

	@Override
	public void addView(View child, int index) {
		throw new UnsupportedOperationException("addView(View, int) is not supported in AdapterView");
	}

	@Override
	public void addView(View child, LayoutParams params) {
		throw new UnsupportedOperationException("addView(View, LayoutParams) is not supported in AdapterView");
	}

	@Override
	public void addView(View child, int index, LayoutParams params) {
		throw new UnsupportedOperationException("addView(View, int, LayoutParams) is not supported in AdapterView");
	}

	@Override
	public void removeView(View child) {
		throw new UnsupportedOperationException("removeView(View) is not supported in AdapterView");
	}

	@Override
	public void removeViewAt(int index) {
		throw new UnsupportedOperationException("removeViewAt(int) is not supported in AdapterView");
	}

	@Override
	public void removeAllViews() {
		throw new UnsupportedOperationException("removeAllViews() is not supported in AdapterView");
	}
}
