/*
 * Lays out adapter rows in one column starting at the top padding. Each row is stretched to the
 * width inside the padding and measured for its own height. layoutChildren is the full pass: it
 * re-reads the item count and picks the first position and its top, either from the current first
 * child or from a pending setSelectionFromTop. It then hands the old children to the recycler and
 * calls fillDown, then correctTooHigh. fillGap, fillDown and fillUp add rows through
 * makeAndAddView, which reuses an active view when the data has not changed. blockLayoutRequests
 * stops the pass from running again inside itself.
 */
package cn.com.wo.hlz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Vertical list: rows one under another from the top, each as wide as the list and as high as
 * it measures.
 */
public class ListView extends AbsListView {

	public ListView(Context context) {
		super(context);
	}

	public ListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public View getSelectedView() {
		// Children are indexed from firstPosition, so the child index is selectedPosition minus
		// firstPosition; e.g. selected 7 with firstPosition 5 gives child 2, and an index outside
		// the shown children makes getChildAt return null.
		if (itemCount > 0 && selectedPosition >= 0) {
			return getChildAt(selectedPosition - firstPosition);
		}
		return null;
	}

	@Override
	public void setSelection(int position) {
		setSelectionFromTop(position, 0);
	}

	/**
	 * Shows the position y pixels below the top padding; -1 clears the selection.
	 */
	public void setSelectionFromTop(int position, int y) {
		if (adapter == null) {
			return;
		}
		// An out-of-range position records no sync, so the next layout keeps the current first
		// row, but it is still passed on as the selection below.
		if (position >= 0 && position < itemCount) {
			syncPosition = position;
			syncRowId = adapter.getItemId(position);
			specificTop = y;
			syncMode = SYNC_SELECTED_POSITION;
			needSync = true;
		}
		setNextSelectedPositionInt(position);
		setSelectedPositionInt(position);
		// The scroll itself happens in the next layoutChildren, which reads needSync, syncPosition
		// and specificTop.
		requestLayout();
	}

	@Override
	public void layoutChildren() {
		// A nested call returns at once; the finally block clears the flag even on the early
		// returns below.
		if (blockLayoutRequests) {
			return;
		}
		blockLayoutRequests = true;
		try {
			invalidate();
			if (adapter == null) {
				resetList();
				return;
			}
			// The count is re-read only when dataChanged is set, so it must be set after the
			// adapter's data changes.
			if (dataChanged) {
				oldItemCount = itemCount;
				itemCount = adapter.getCount();
			}
			if (itemCount == 0) {
				resetList();
				checkFocus();
				return;
			}
			final int childCount = getChildCount();
			// With no pending sync the first row keeps its current top, so a plain relayout does
			// not scroll.
			int firstTop = childCount > 0 ? getChildAt(0).getTop() : getPaddingTop();
			// Saved before the sync overwrites firstPosition, because fillActiveViews must key the
			// old children by the positions they showed.
			final int shownFirstPosition = firstPosition;
			if (needSync) {
				firstPosition = syncPosition;
				firstTop = getPaddingTop() + specificTop;
				needSync = false;
			}
			// Clamps into 0..itemCount-1; e.g. firstPosition 12 after the count drops to 10
			// becomes 9.
			if (firstPosition > itemCount - 1) {
				firstPosition = itemCount - 1;
			}
			if (firstPosition < 0) {
				firstPosition = 0;
			}
			// Changed data sends old views to scrap for rebinding; otherwise they stay active so
			// makeAndAddView can reattach them as they are.
			if (dataChanged) {
				for (int i = 0; i < childCount; i++) {
					recycler.addScrapView(getChildAt(i), firstPosition + i);
				}
			} else {
				recycler.fillActiveViews(childCount, shownFirstPosition);
			}
			detachAllViewsFromParent();
			recycler.clearSkippedViews();

			fillDown(firstPosition, firstTop);
			correctTooHigh();

			recycler.scrapActiveViews();
			recycler.clearSkippedViews();
			// Cleared only after the fill, because makeAndAddView checks it to skip stale active
			// views.
			dataChanged = false;
			layoutMode = 0;
			checkSelectionChanged();
		} finally {
			blockLayoutRequests = false;
		}
	}

	/**
	 * When the last row ends above the bottom, the rows move down (bringing earlier ones in) until
	 * the last row meets the bottom or the first row meets the top.
	 */
	private void correctTooHigh() {
		// Acts only when the last child is the adapter's last item; e.g. 3 children from position
		// 7 of 10 items.
		final int childCount = getChildCount();
		if (childCount == 0 || firstPosition + childCount != itemCount) {
			return;
		}
		final int end = getHeight() - getPaddingBottom();
		int delta = end - getChildAt(childCount - 1).getBottom();
		final int firstTop = getChildAt(0).getTop();
		// Moves only if there is a gap and something above to bring in: earlier items, or a first
		// row cut off at the top.
		if (delta > 0 && (firstPosition > 0 || firstTop < getPaddingTop())) {
			if (firstPosition == 0) {
				// At position 0 the shift is capped so the first row stops at the top padding;
				// e.g. a gap of 50 with the first row 20 above the padding moves by 20.
				delta = Math.min(delta, getPaddingTop() - firstTop);
			}
			for (int i = 0; i < childCount; i++) {
				getChildAt(i).offsetTopAndBottom(delta);
			}
			if (firstPosition > 0) {
				// Moving the rows down opens space at the top, which is filled upward from the
				// item before the first.
				fillUp(firstPosition - 1, getChildAt(0).getTop());
			}
		}
	}

	@Override
	void fillGap(boolean down) {
		// Extends the rows after the last child or before the first; an empty list is left for
		// layoutChildren to fill.
		final int count = getChildCount();
		if (count == 0) {
			return;
		}
		if (down) {
			fillDown(firstPosition + count, getChildAt(count - 1).getBottom());
		} else {
			fillUp(firstPosition - 1, getChildAt(0).getTop());
		}
	}

	private void fillDown(int position, int nextTop) {
		final int end = getHeight() - getPaddingBottom();
		// The last row added may reach past the bottom edge.
		while (nextTop < end && position < itemCount) {
			nextTop = makeAndAddView(position, nextTop, true).getBottom();
			position++;
		}
	}

	private void fillUp(int position, int nextBottom) {
		final int start = getPaddingTop();
		// Each row goes in at index 0 and firstPosition follows it, so child 0 keeps matching
		// firstPosition.
		while (nextBottom > start && position >= 0) {
			nextBottom = makeAndAddView(position, nextBottom, false).getTop();
			firstPosition = position;
			position--;
		}
	}

	/**
	 * @param y the row's top when flowDown, else its bottom
	 */
	private View makeAndAddView(int position, int y, boolean flowDown) {
		// Active views are reused only while the data is unchanged; otherwise obtainView supplies
		// the row.
		View child = dataChanged ? null : recycler.getActiveView(position);
		final boolean recycled = child != null;
		if (child == null) {
			child = obtainView(position);
		}
		ViewGroup.LayoutParams lp = child.getLayoutParams();
		if (recycled) {
			// -1 appends for downward flow and 0 prepends for upward flow, keeping children in
			// position order.
			attachViewToParent(child, flowDown ? -1 : 0, lp);
		} else {
			addViewInLayout(child, flowDown ? -1 : 0, lp, true);
		}
		// A reused view keeps its earlier measurement unless it has asked for layout.
		if (!recycled || child.isLayoutRequested()) {
			final int childWidth = getWidth() - getPaddingLeft() - getPaddingRight();
			final int widthSpec = ViewGroup.getChildMeasureSpec(
					MeasureSpec.makeMeasureSpec(Math.max(childWidth, 0), MeasureSpec.EXACTLY), 0, lp.width);
			// Only a positive layout height is forced; MATCH_PARENT, WRAP_CONTENT or 0 let the row
			// choose its height without a bound.
			final int heightSpec = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
					: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			child.measure(widthSpec, heightSpec);
		}
		final int w = child.getMeasuredWidth();
		final int h = child.getMeasuredHeight();
		// Upward rows hang from y; e.g. y 300 and height 80 give a top of 220.
		final int top = flowDown ? y : y - h;
		final int left = getPaddingLeft();
		child.layout(left, top, left + w, top + h);
		return child;
	}
}
