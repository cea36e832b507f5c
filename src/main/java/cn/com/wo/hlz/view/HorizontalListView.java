/*
 * Lays out a left-to-right row on top of the scrolling base class. When headers exist it wraps the
 * adapter in HeaderViewListAdapter, so header rows take the first positions. layoutChildren is the
 * central pass: it refreshes the count after a data change, picks the first position (from a
 * pending sync if one was remembered) and hands the old children to the recycler. It then fills
 * rightward from that position and shifts the row right if it falls short of the right edge.
 * fillGap extends the row on either side during scrolling, while makeAndAddView reattaches a view
 * kept from the last layout or obtains a new one, then measures it to the list's inner height and
 * places it.
 */
package cn.com.wo.hlz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * Horizontal list: the items stand side by side from the left edge, each as wide as it measures
 * (or as its layout params say) and as high as the list. Header views come before the adapter's
 * items; the item click listener is told the position in the adapter given to setAdapter, without
 * the headers.
 */
public class HorizontalListView extends AbsHorizontalListView {
	/**
	 * Header infos in order, read by the HeaderViewListAdapter that setAdapter wraps around the
	 * given adapter whenever this list is non-empty.
	 */
	private final ArrayList<android.widget.ListView.FixedViewInfo> headerViewInfos =
			new ArrayList<android.widget.ListView.FixedViewInfo>();

	public HorizontalListView(Context context) {
		super(context);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HorizontalListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Adds a view before the items. Call it before setAdapter.
	 */
	public void addHeaderView(View v) {
		// FixedViewInfo is an inner class of the framework ListView, which HeaderViewListAdapter takes.
		android.widget.ListView.FixedViewInfo info = new android.widget.ListView(getContext()).new FixedViewInfo();
		// Headers carry no data item and cannot be selected.
		info.view = v;
		info.data = null;
		info.isSelectable = false;
		headerViewInfos.add(info);
		if (adapter != null) {
			// Re-sets the adapter so the new header takes effect; an already wrapped adapter is
			// unwrapped first, so headers aren't wrapped twice.
			setAdapter(adapter instanceof HeaderViewListAdapter
					? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter);
		}
	}

	public int getHeaderViewsCount() {
		return headerViewInfos.size();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// A null adapter, or one set with no headers, is passed straight through.
		if (adapter != null && headerViewInfos.size() > 0) {
			adapter = new HeaderViewListAdapter(headerViewInfos, null, adapter);
		}
		super.setAdapter(adapter);
	}

	@Override
	public boolean performItemClick(View view, int position, long id) {
		// Maps a wrapped position back to the given adapter: with 2 headers, position 5 becomes 3,
		// while taps on headers (0 or 1) go negative and aren't reported.
		final int adjusted = position - headerViewInfos.size();
		if (adjusted < 0) {
			return false;
		}
		return super.performItemClick(view, adjusted, id);
	}

	@Override
	public View getSelectedView() {
		if (itemCount > 0 && selectedPosition >= 0) {
			// Child index is the position minus the first shown one; a selection off screen gives
			// null from getChildAt.
			return getChildAt(selectedPosition - firstPosition);
		}
		return null;
	}

	/**
	 * Makes the position the first one shown (at the left edge); -1 clears the selection.
	 */
	@Override
	public void setSelection(int position) {
		if (adapter == null) {
			return;
		}
		// Positions out of range still set the selection fields below but do not scroll.
		if (position >= 0 && position < itemCount) {
			syncPosition = position;
			syncRowId = adapter.getItemId(position);
			// A zero offset puts the item flush against the left padding in the next layout.
			specificTop = 0;
			syncMode = SYNC_SELECTED_POSITION;
			needSync = true;
		}
		setNextSelectedPositionInt(position);
		setSelectedPositionInt(position);
		requestLayout();
	}

	@Override
	public void layoutChildren() {
		final boolean blockLayoutRequestsWas = blockLayoutRequests;
		// A call made from inside a running layout pass is dropped.
		if (blockLayoutRequestsWas) {
			return;
		}
		blockLayoutRequests = true;
		try {
			invalidate();
			if (adapter == null) {
				resetList();
				return;
			}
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
			// Without a sync the row keeps its current left edge, so a layout without changes
			// doesn't move the content.
			int firstLeft = childCount > 0 ? getChildAt(0).getLeft() : getPaddingLeft();
			final int oldFirstPosition = firstPosition;
			if (needSync) {
				firstPosition = syncPosition;
				firstLeft = getPaddingLeft() + specificTop;
				needSync = false;
			}
			// Clamps into 0..itemCount-1; e.g. syncPosition 40 with 25 items starts the row at 24.
			if (firstPosition > itemCount - 1) {
				firstPosition = itemCount - 1;
			}
			if (firstPosition < 0) {
				firstPosition = 0;
			}
			// Children go to the recycler: all to scrap when the data changed, else they stay
			// active and are taken back below.
			if (dataChanged) {
				for (int i = 0; i < childCount; i++) {
					// After a data change the old views can't be matched to positions, so all go
					// to scrap with the position they showed.
					recycler.addScrapView(getChildAt(i), firstPosition + i);
				}
			} else {
				recycler.fillActiveViews(childCount, oldFirstPosition);
			}
			// Children are detached rather than removed, so a reused view comes back through
			// attachViewToParent without a full add.
			detachAllViewsFromParent();
			recycler.clearTransientStateViews();

			fillRight(firstPosition, firstLeft);
			correctTooLeft();

			recycler.moveActiveViewsToScrap();
			recycler.clearTransientStateViews();
			// Cleared only after filling, because makeAndAddView checks it to decide whether to
			// skip kept views.
			dataChanged = false;
			checkSelectionChanged();
		} finally {
			blockLayoutRequests = false;
		}
	}

	/**
	 * When the last item ends before the right edge, the items move right (bringing earlier ones
	 * in) until the last item meets the edge or the first item meets the left edge.
	 */
	private void correctTooLeft() {
		final int childCount = getChildCount();
		// Applies only when the last adapter item is on screen; otherwise more items could fill
		// the gap.
		if (childCount == 0 || firstPosition + childCount != itemCount) {
			return;
		}
		final int end = getWidth() - getPaddingRight();
		final int lastRight = getChildAt(childCount - 1).getRight();
		int delta = end - lastRight;
		final int firstLeft = getChildAt(0).getLeft();
		// Example: right edge 500, last item ends at 420, so delta is 80; with firstPosition 0,
		// padding 0 and first left -30, delta becomes min(80, 30) = 30, putting the first item at
		// the left edge and leaving 50 free on the right.
		if (delta > 0 && (firstPosition > 0 || firstLeft < getPaddingLeft())) {
			if (firstPosition == 0) {
				delta = Math.min(delta, getPaddingLeft() - firstLeft);
			}
			for (int i = 0; i < childCount; i++) {
				getChildAt(i).offsetLeftAndRight(delta);
			}
			if (firstPosition > 0) {
				// The shift opened a gap on the left, which is filled with earlier items going
				// leftward.
				fillLeft(firstPosition - 1, getChildAt(0).getLeft());
			}
		}
	}

	@Override
	void fillGap(boolean toRight) {
		final int count = getChildCount();
		if (count == 0) {
			return;
		}
		if (toRight) {
			// Continues from the position after the last child, starting at that child's right
			// edge.
			fillRight(firstPosition + count, getChildAt(count - 1).getRight());
		} else {
			fillLeft(firstPosition - 1, getChildAt(0).getLeft());
		}
	}

	private void fillRight(int position, int nextLeft) {
		final int end = getWidth() - getPaddingRight();
		// Stops at the right edge or after the last item; the child that crosses the edge is still
		// added, so the view is covered.
		while (nextLeft < end && position < itemCount) {
			View child = makeAndAddView(position, nextLeft, true);
			nextLeft = child.getRight();
			position++;
		}
	}

	private void fillLeft(int position, int nextRight) {
		final int start = getPaddingLeft();
		while (nextRight > start && position >= 0) {
			View child = makeAndAddView(position, nextRight, false);
			nextRight = child.getLeft();
			// firstPosition follows each prepended item, since that child is inserted at index 0.
			firstPosition = position;
			position--;
		}
	}

	/**
	 * Puts the view for a position in the row: the one shown there before if the data didn't
	 * change, else a view from the adapter.
	 *
	 * @param x the child's left edge when flowRight, else its right edge
	 */
	private View makeAndAddView(int position, int x, boolean flowRight) {
		// After a data change the kept views may show other items, so a view is always obtained
		// anew.
		View child = dataChanged ? null : getActiveView(position);
		final boolean recycled = child != null;
		if (child == null) {
			child = obtainView(position);
		}
		ViewGroup.LayoutParams lp = child.getLayoutParams();
		if (recycled) {
			// Index -1 appends at the right end and 0 prepends, keeping child order equal to
			// position order.
			attachViewToParent(child, flowRight ? -1 : 0, lp);
		} else {
			addViewInLayout(child, flowRight ? -1 : 0, lp, true);
		}
		// Reused views keep their previous measurement unless they requested a new layout.
		if (!recycled || child.isLayoutRequested()) {
			final int childHeight = getHeight() - getPaddingTop() - getPaddingBottom();
			final int heightSpec = ViewGroup.getChildMeasureSpec(
					MeasureSpec.makeMeasureSpec(Math.max(childHeight, 0), MeasureSpec.EXACTLY), 0, lp.height);
			// A positive lp.width is used exactly; any other value (0, MATCH_PARENT, WRAP_CONTENT)
			// lets the child measure its width unbounded.
			final int widthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
					: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			child.measure(widthSpec, heightSpec);
		}
		final int w = child.getMeasuredWidth();
		final int h = child.getMeasuredHeight();
		// Example: x = 300 and width 80 give 300 to 380 when flowing right, and 220 to 300 when
		// flowing left.
		final int left = flowRight ? x : x - w;
		// Every child starts at the top padding, so a shorter child sits at the top rather than
		// centred.
		final int top = getPaddingTop();
		child.layout(left, top, left + w, top + h);
		return child;
	}
}
