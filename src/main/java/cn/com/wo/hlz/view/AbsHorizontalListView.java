/*
 * Keeps a sideways list of adapter views and moves it under the finger. setAdapter clears the
 * children and sizes the recycler's scrap piles by view type. A subclass's layoutChildren and
 * fillGap then place views, getting each one from obtainView, which takes a kept transient-state
 * view first, then a scrap view, then a new one from the adapter. Touch events run through
 * startTouch, startScroll and trackMotionScroll, which shift the children by the finger's x step,
 * scrap the views pushed off screen and ask fillGap for new ones. On release the list either
 * clicks the item under the finger after a short pressed delay or hands the velocity to
 * FlingController, and touchMode, firstPosition and the recycler are the state all of these share.
 */
package cn.com.wo.hlz.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;

import unnamed.AdapterViewDataObserver;
import unnamed.FlingController;
import unnamed.HorizontalListAccessibilityDelegate;
import unnamed.PressResetTask;
import unnamed.RecycleBin;
import unnamed.SavedStateCreator2;
import unnamed.ViewPositionRunnable;

/**
 * Base of a list that lays its items out side by side and scrolls sideways. Items come from a
 * ListAdapter; views leaving the screen go to the RecycleBin and are handed to the adapter again
 * as convert views. A tap on an item is an item click, a drag scrolls, and a fast drag flings
 * (FlingController).
 *
 * touchMode: -1 rest, 0 down, 3 scrolling, 4 flinging.
 */
public abstract class AbsHorizontalListView extends AdapterView<ListAdapter> {
	/**
	 * The touch modes form a small state machine: DOWN until the finger passes touchSlop, SCROLL
	 * while dragging, FLING after a fast release, and REST otherwise; this file sets only these
	 * four.
	 */
	public static final int TOUCH_MODE_REST = -1;
	public static final int TOUCH_MODE_DOWN = 0;
	public static final int TOUCH_MODE_SCROLL = 3;
	public static final int TOUCH_MODE_FLING = 4;
	/** View type of header and footer views, which are never recycled. */
	public static final int ITEM_VIEW_TYPE_HEADER_OR_FOOTER = -2;

	/**
	 * Null until setAdapter is given one; obtainView and getScrapView call it without a null
	 * check, so they may run only after an adapter is set.
	 */
	public ListAdapter adapter;
	public int touchMode = TOUCH_MODE_REST;
	/**
	 * Holds the scrap views that trackMotionScroll and obtainView pass back and forth; its piles
	 * are rebuilt whenever setAdapter brings a new view type count.
	 */
	public final RecycleBin recycler = new RecycleBin(this);
	/**
	 * Adapter position under the finger at the down, or INVALID_POSITION when the touch missed
	 * every child; clickMotionPosition clicks this position.
	 */
	public int motionPosition;
	/** The choice action mode while one is shown. */
	public com.actionbarsherlock.view.ActionMode choiceActionMode;

	/**
	 * Registered on the current adapter and taken off it before another adapter is set, so the old
	 * adapter stops reporting changes to this list.
	 */
	private AdapterViewDataObserver dataSetObserver;
	private SparseBooleanArray checkStates;
	private int checkedItemCount;
	/**
	 * motionX is where the gesture went down and is measured against touchSlop to start a scroll;
	 * lastX is the x of the last event applied, so each move scrolls only by the step since then.
	 */
	private int motionX;
	private int lastX;
	/**
	 * -1 when no pointer is tracked; set from the first pointer on a down and reset on release and
	 * cancel.
	 */
	private int activePointerId = -1;
	/**
	 * Obtained on the first down and recycled on release or cancel, so it is null between
	 * gestures.
	 */
	private VelocityTracker velocityTracker;
	/**
	 * Scaled for screen density by ViewConfiguration in the constructor; the two velocities are in
	 * pixels per second.
	 */
	private final int touchSlop;
	private final int minimumVelocity;
	private final int maximumVelocity;
	/**
	 * Created the first time a release is fast enough to fling, then reused for later flings.
	 */
	private FlingController flingRunnable;
	private ViewPositionRunnable performClick;
	private PressResetTask touchModeReset;
	private int lastScrollState = 0;
	/**
	 * The last specs onMeasure was given.
	 */
	int widthMeasureSpec;
	int heightMeasureSpec;

	public AbsHorizontalListView(Context context) {
		this(context, null);
	}

	public AbsHorizontalListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AbsHorizontalListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Clickable and focusable in touch mode so the list receives the whole touch stream and
		// can hold focus; setWillNotDraw(false) keeps drawing on for the group itself.
		setClickable(true);
		setFocusableInTouchMode(true);
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		final ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		minimumVelocity = configuration.getScaledMinimumFlingVelocity();
		maximumVelocity = configuration.getScaledMaximumFlingVelocity();
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	/**
	 * Sets up the recycler for the adapter's view types and starts over at the first item.
	 */
	@Override
	public void setAdapter(ListAdapter adapter) {
		// The old observer comes off first, so data changes of the old adapter no longer reach
		// this list.
		if (this.adapter != null && dataSetObserver != null) {
			this.adapter.unregisterDataSetObserver(dataSetObserver);
		}
		// resetList and recycler.clear run before the new adapter is stored, so no view built by
		// the old adapter is offered to the new one as a convert view.
		resetList();
		recycler.clear();
		this.adapter = adapter;
		oldSelectedPosition = INVALID_POSITION;
		oldSelectedRowId = INVALID_ROW_ID;
		if (adapter != null) {
			// oldItemCount keeps the previous count, and dataChanged makes the next layout rebuild
			// from the new data.
			oldItemCount = itemCount;
			itemCount = adapter.getCount();
			dataChanged = true;
			dataSetObserver = new AdapterViewDataObserver(this);
			adapter.registerDataSetObserver(dataSetObserver);
			// Throws IllegalArgumentException if the adapter reports fewer than one view type.
			setViewTypeCount(adapter.getViewTypeCount());
		} else {
			itemCount = 0;
		}
		checkFocus();
		requestLayout();
	}

	@SuppressWarnings("unchecked")
	private void setViewTypeCount(int count) {
		if (count < 1) {
			throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
		}
		// One scrap list per view type, indexed by getItemViewType; with a single type,
		// currentScrap, which is list 0, is the one getScrapView uses.
		ArrayList<View>[] scrapViews = new ArrayList[count];
		for (int i = 0; i < count; i++) {
			scrapViews[i] = new ArrayList<View>();
		}
		recycler.viewTypeCount = count;
		recycler.currentScrap = scrapViews[0];
		recycler.scrapViews = scrapViews;
	}

	/**
	 * Clears the children and every position, before a new adapter or an empty data set.
	 */
	void resetList() {
		removeAllViewsInLayout();
		firstPosition = 0;
		dataChanged = false;
		needSync = false;
		oldSelectedPosition = INVALID_POSITION;
		oldSelectedRowId = INVALID_ROW_ID;
		setSelectedPositionInt(INVALID_POSITION);
		setNextSelectedPositionInt(INVALID_POSITION);
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		this.widthMeasureSpec = widthMeasureSpec;
		this.heightMeasureSpec = heightMeasureSpec;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// When the list's own bounds changed, every child is forced to measure and lay out again,
		// since sizes such as the default match-parent height depend on them.
		if (changed) {
			int childCount = getChildCount();
			for (int i = 0; i < childCount; i++) {
				getChildAt(i).forceLayout();
			}
		}
		layoutChildren();
	}

	@Override
	public void requestLayout() {
		// Requests are dropped while blockLayoutRequests is set, so detaching and adding children
		// inside trackMotionScroll does not queue a full relayout of the list.
		if (!blockLayoutRequests) {
			super.requestLayout();
		}
	}

	/**
	 * Lays the children out again from the adapter.
	 */
	public abstract void layoutChildren();

	/**
	 * Fills the space a scroll has opened: toward the later items when toRight, else toward the
	 * earlier ones.
	 */
	abstract void fillGap(boolean toRight);

	/**
	 * Moves the children sideways by deltaX (positive: to the right, bringing earlier items in),
	 * recycling those that leave and adding those that come in.
	 *
	 * @return true if the list was already at the end it was moved toward
	 */
	public boolean trackMotionScroll(int deltaX) {
		final int childCount = getChildCount();
		if (childCount == 0) {
			return true;
		}
		// firstLeft and lastRight bound the visible run of items; end is the right edge of the
		// content area inside the padding.
		final int firstLeft = getChildAt(0).getLeft();
		final int lastRight = getChildAt(childCount - 1).getRight();
		final int paddingLeft = getPaddingLeft();
		final int end = getWidth() - getPaddingRight();
		// At the first item with its left edge already at the padding, a move right has nothing to
		// reveal; likewise a move left at the last item whose right edge is already inside end.
		final boolean cannotScrollRight = firstPosition == 0 && firstLeft >= paddingLeft && deltaX >= 0;
		final boolean cannotScrollLeft = firstPosition + childCount == itemCount && lastRight <= end && deltaX <= 0;
		if (cannotScrollRight || cannotScrollLeft) {
			// A zero delta at an end returns false; any real move there returns true and changes
			// nothing.
			return deltaX != 0;
		}
		// At an end, the last step only goes as far as the end.
		if (deltaX > 0 && firstPosition == 0) {
			// Example: firstLeft -30, paddingLeft 0 and deltaX 50 give deltaX 30, so the first
			// item stops exactly at the padding.
			deltaX = Math.min(deltaX, paddingLeft - firstLeft);
		} else if (deltaX < 0 && firstPosition + childCount == itemCount) {
			deltaX = Math.max(deltaX, end - lastRight);
		}
		int start = 0;
		int count = 0;
		// Moving left, children are scrapped from the front while their right edge would land left
		// of paddingLeft; the first child that stays visible ends the loop.
		if (deltaX < 0) {
			for (int i = 0; i < childCount; i++) {
				final View child = getChildAt(i);
				if (child.getRight() + deltaX >= paddingLeft) {
					break;
				}
				count++;
				recycler.addScrapView(child, firstPosition + i);
			}
		} else {
			// Moving right, children are scrapped from the back while their left edge would land
			// past end; start ends at the lowest scrapped index, so with five children of which 3
			// and 4 leave, start is 3 and count is 2.
			for (int i = childCount - 1; i >= 0; i--) {
				final View child = getChildAt(i);
				if (child.getLeft() + deltaX <= end) {
					break;
				}
				start = i;
				count++;
				recycler.addScrapView(child, firstPosition + i);
			}
		}
		blockLayoutRequests = true;
		// Scrapped views are detached rather than removed, so they can be handed out again without
		// a full remove and re-add.
		if (count > 0) {
			detachViewsFromParent(start, count);
			recycler.clearTransientStateViews();
		}
		// Only removals at the front shift firstPosition; dropping the tail leaves it as it is.
		if (deltaX < 0) {
			firstPosition += count;
		}
		// The remaining children move by the clamped delta before fillGap runs, so the gap it sees
		// is already open.
		for (int i = getChildCount() - 1; i >= 0; i--) {
			getChildAt(i).offsetLeftAndRight(deltaX);
		}
		// Moving left opens space on the right, so later items are filled in there.
		fillGap(deltaX < 0);
		blockLayoutRequests = false;
		invalidate();
		return false;
	}

	/**
	 * The view for a position: a kept view with transient state, else the adapter's view made from
	 * a scrap view of the same type.
	 */
	View obtainView(int position) {
		View scrap = null;
		// A view kept for its transient state is reused for its own position as it is, without
		// asking the adapter, and is taken out so it is given out only once.
		if (recycler.transientStateViews != null) {
			scrap = recycler.transientStateViews.get(position);
			if (scrap != null) {
				recycler.transientStateViews.remove(position);
				return scrap;
			}
		}
		// The scrap view is only a candidate convert view; the adapter may bind and return it or
		// build another.
		scrap = getScrapView(position);
		View child = adapter.getView(position, scrap, this);
		if (scrap != null && child != scrap) {
			// The adapter made a new view: the scrap one goes back to the heap.
			recycler.addScrapView(scrap, position);
		}
		// Every child gets this class's LayoutParams, wrapping the adapter's params or defaulting
		// to wrap-content width and match-parent height, so viewType and scrapPosition can be
		// stored on it.
		LayoutParams lp = child.getLayoutParams() instanceof LayoutParams
				? (LayoutParams) child.getLayoutParams() : null;
		if (lp == null) {
			ViewGroup.LayoutParams vlp = child.getLayoutParams();
			lp = vlp == null ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
					: new LayoutParams(vlp);
		}
		// viewType lets the recycler file the view in the right scrap pile when it leaves the
		// screen.
		lp.viewType = adapter.getItemViewType(position);
		child.setLayoutParams(lp);
		// A fresh accessibility delegate is set on every view handed out, reused ones included.
		ViewCompat.setAccessibilityDelegate(child, new HorizontalListAccessibilityDelegate(this));
		return child;
	}

	private View getScrapView(int position) {
		final int type = adapter.getItemViewType(position);
		// Negative types such as ITEM_VIEW_TYPE_HEADER_OR_FOOTER never come from scrap, and
		// nothing does until setAdapter has built the piles.
		if (type < 0 || recycler.scrapViews == null) {
			return null;
		}
		ArrayList<View> pile = recycler.viewTypeCount == 1 ? recycler.currentScrap : recycler.scrapViews[type];
		final int size = pile.size();
		if (size == 0) {
			return null;
		}
		// The view last shown at this position is preferred, so it comes back unchanged.
		for (int i = 0; i < size; i++) {
			View view = pile.get(i);
			if (((LayoutParams) view.getLayoutParams()).scrapPosition == position) {
				return pile.remove(i);
			}
		}
		// Otherwise the view at the end of the pile is taken, which needs no shifting inside the
		// ArrayList.
		return pile.remove(size - 1);
	}

	/**
	 * The view the last layout showed at this position, taken out of the active views.
	 */
	View getActiveView(int position) {
		// activeViews is indexed from firstActivePosition, so position 12 with firstActivePosition
		// 10 reads slot 2; the slot is cleared so the same view is never returned twice, and a
		// position outside the array gives null.
		final int index = position - recycler.firstActivePosition;
		final View[] activeViews = recycler.activeViews;
		if (index >= 0 && index < activeViews.length) {
			final View match = activeViews[index];
			activeViews[index] = null;
			return match;
		}
		return null;
	}

	public int pointToPosition(int x, int y) {
		// Children are checked from last to first so a later child wins where two overlap; only
		// visible children match, and the result is an adapter position, firstPosition plus the
		// child index.
		for (int i = getChildCount() - 1; i >= 0; i--) {
			final View child = getChildAt(i);
			if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x < child.getRight()
					&& y >= child.getTop() && y < child.getBottom()) {
				return firstPosition + i;
			}
		}
		return INVALID_POSITION;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				startTouch(ev);
				// A fling in progress keeps the gesture for the list.
				return touchMode == TOUCH_MODE_SCROLL;
			case MotionEvent.ACTION_MOVE:
				// Only a touch still in DOWN can become a scroll here, once its x distance from
				// motionX exceeds touchSlop; returning true then takes the rest of the gesture
				// away from the children.
				if (touchMode == TOUCH_MODE_DOWN && Math.abs((int) ev.getX() - motionX) > touchSlop) {
					startScroll((int) ev.getX());
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				touchMode = TOUCH_MODE_REST;
				activePointerId = -1;
				break;
		}
		return false;
	}

	private void startTouch(MotionEvent ev) {
		activePointerId = ev.getPointerId(0);
		motionX = (int) ev.getX();
		lastX = motionX;
		// The tracker is reused when it still exists and cleared so samples from an earlier
		// gesture do not skew the next velocity.
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		} else {
			velocityTracker.clear();
		}
		velocityTracker.addMovement(ev);
		// A touch during a fling catches the list: it goes straight to SCROLL and motionPosition
		// is left as it was, so this gesture's release cannot click an item.
		if (touchMode == TOUCH_MODE_FLING) {
			touchMode = TOUCH_MODE_SCROLL;
			flingRunnable.flywheelTouch();
		} else {
			touchMode = TOUCH_MODE_DOWN;
			motionPosition = pointToPosition(motionX, (int) ev.getY());
		}
	}

	private void startScroll(int x) {
		touchMode = TOUCH_MODE_SCROLL;
		lastX = x;
		// Parents are asked not to intercept, so an enclosing scroller cannot take over the drag
		// once the list has started moving.
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		reportScrollStateChange(1);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// A disabled list still consumes the event when clickable, so touches do not fall through
		// to views behind it.
		if (!isEnabled()) {
			return isClickable() || isLongClickable();
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				startTouch(ev);
				return true;
			case MotionEvent.ACTION_MOVE: {
				velocityTracker.addMovement(ev);
				// If the active pointer has gone, index 0 is used so the move still has an x.
				int index = ev.findPointerIndex(activePointerId);
				if (index < 0) {
					index = 0;
				}
				final int x = (int) ev.getX(index);
				// Slop is checked here as well for gestures that reach onTouchEvent directly,
				// where onInterceptTouchEvent is not called for the moves.
				if (touchMode == TOUCH_MODE_DOWN && Math.abs(x - motionX) > touchSlop) {
					startScroll(x);
				}
				// Each move scrolls by the step since lastX: with lastX 100 and x 85,
				// trackMotionScroll(-15) moves the items left and brings later ones in.
				if (touchMode == TOUCH_MODE_SCROLL && x != lastX) {
					trackMotionScroll(x - lastX);
					lastX = x;
				}
				return true;
			}
			case MotionEvent.ACTION_UP: {
				velocityTracker.addMovement(ev);
				// Still DOWN at release means the finger never passed touchSlop, so the gesture is
				// a tap.
				if (touchMode == TOUCH_MODE_DOWN) {
					clickMotionPosition();
				} else if (touchMode == TOUCH_MODE_SCROLL) {
					// computeCurrentVelocity(1000, ...) gives pixels per second capped at
					// maximumVelocity; only a speed above minimumVelocity with children present
					// starts a fling, and the velocity is passed negated.
					velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
					final int velocity = (int) velocityTracker.getXVelocity(activePointerId);
					if (Math.abs(velocity) > minimumVelocity && getChildCount() > 0) {
						if (flingRunnable == null) {
							flingRunnable = new FlingController(this);
						}
						reportScrollStateChange(2);
						flingRunnable.start(-velocity);
					} else {
						touchMode = TOUCH_MODE_REST;
						reportScrollStateChange(0);
					}
				} else if (touchMode != TOUCH_MODE_FLING) {
					touchMode = TOUCH_MODE_REST;
				}
				// The tracker is recycled on every release, so the next down obtains a new one.
				velocityTracker.recycle();
				velocityTracker = null;
				activePointerId = -1;
				return true;
			}
			case MotionEvent.ACTION_CANCEL:
				touchMode = TOUCH_MODE_REST;
				setPressed(false);
				if (velocityTracker != null) {
					velocityTracker.recycle();
					velocityTracker = null;
				}
				activePointerId = -1;
				return true;
		}
		return true;
	}

	/**
	 * A tap: the item under the finger shows pressed for a moment, then is clicked unless the data
	 * changed meanwhile (PressResetTask).
	 */
	private void clickMotionPosition() {
		final int position = motionPosition;
		// getChildAt gives null when the position is no longer on screen.
		final View child = getChildAt(position - firstPosition);
		// No click when the child holds focusable views of its own, when the data changed since
		// the down so the position may be stale, or when the adapter marks the item disabled.
		if (child == null || child.hasFocusable() || dataChanged || adapter == null || !adapter.isEnabled(position)) {
			touchMode = TOUCH_MODE_REST;
			return;
		}
		if (performClick == null) {
			performClick = new ViewPositionRunnable(this, (byte) 0);
		}
		performClick.position = position;
		performClick.saveScrollPosition();
		child.setPressed(true);
		setPressed(true);
		// A reset still pending from an earlier tap is cancelled so only the newest one runs.
		if (touchModeReset != null) {
			removeCallbacks(touchModeReset);
		}
		touchModeReset = new PressResetTask(this, child, performClick);
		postDelayed(touchModeReset, ViewConfiguration.getPressedStateDuration());
	}

	/**
	 * Tells the scroll state (0 idle, 1 touch scrolling, 2 flinging) once per change.
	 */
	public void reportScrollStateChange(int newState) {
		// Only stores the state; getScrollState returns it.
		if (newState != lastScrollState) {
			lastScrollState = newState;
		}
	}

	public int getScrollState() {
		return lastScrollState;
	}

	public boolean performLongPress(View child, int longPressPosition, long longPressId) {
		// Haptic feedback plays only when a long click listener handled the press.
		boolean handled = performLongClick();
		if (handled) {
			performHapticFeedback(android.view.HapticFeedbackConstants.LONG_PRESS);
		}
		return handled;
	}

	public int getCheckedItemCount() {
		return checkedItemCount;
	}

	public boolean isItemChecked(int position) {
		// False for every position while checkStates is null.
		return checkStates != null && checkStates.get(position);
	}

	public void clearChoices() {
		if (checkStates != null) {
			checkStates.clear();
		}
		checkedItemCount = 0;
	}

	@Override
	long getSyncSize() {
		return getWidth();
	}

	@Override
	int getLeadingEdge(View child) {
		return child.getLeft();
	}

	@Override
	int getLeadingPadding() {
		return getPaddingLeft();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Scrap views are dropped and pending fling and click callbacks removed, so none of them
		// runs on the detached list.
		recycler.clear();
		if (flingRunnable != null) {
			removeCallbacks(flingRunnable);
		}
		if (performClick != null) {
			removeCallbacks(performClick);
		}
		if (touchModeReset != null) {
			// The pending press reset is run at once rather than dropped.
			removeCallbacks(touchModeReset);
			touchModeReset.run();
		}
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(p);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	public Parcelable onSaveInstanceState() {
		SavedState ss = new SavedState(super.onSaveInstanceState());
		// firstId is the id of the first visible item, or INVALID_ROW_ID when nothing is shown or
		// the adapter is empty.
		ss.firstId = getChildCount() > 0 && itemCount > 0 ? adapter.getItemId(firstPosition) : INVALID_ROW_ID;
		ss.position = firstPosition;
		// viewLeft is measured from the left padding: a first child at left 12 with padding 16
		// stores -4.
		ss.viewLeft = getChildCount() > 0 ? getChildAt(0).getLeft() - getPaddingLeft() : 0;
		return ss;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		if (!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		// dataChanged makes the next layout rebuild; sync data is set only when a real first item
		// id was saved, and specificTop carries the horizontal offset.
		dataChanged = true;
		syncSize = getWidth();
		if (ss.firstId >= 0) {
			needSync = true;
			syncRowId = ss.firstId;
			syncPosition = ss.position;
			specificTop = ss.viewLeft;
			syncMode = SYNC_FIRST_POSITION;
		}
		requestLayout();
	}

	/** Removes a detached child for good (views the recycler drops). */
	public static void releaseView(AbsHorizontalListView listView, View view, boolean animate) {
		listView.removeDetachedView(view, animate);
	}

	/**
	 * These static accessors let helpers outside this class read or set its private touch state.
	 */
	public static void setPressResetTask(AbsHorizontalListView listView, PressResetTask task) {
		listView.touchModeReset = task;
	}

	public static int getAttachCount(AbsHorizontalListView listView) {
		return listView.getWindowAttachCount();
	}

	public static int getActivePointerId(AbsHorizontalListView listView) {
		return listView.activePointerId;
	}

	public static VelocityTracker getVelocityTracker(AbsHorizontalListView listView) {
		return listView.velocityTracker;
	}

	public static int getMaximumVelocity(AbsHorizontalListView listView) {
		return listView.maximumVelocity;
	}

	public static int getMinimumVelocity(AbsHorizontalListView listView) {
		return listView.minimumVelocity;
	}

	/**
	 * Layout params of the list's children: the adapter view type and, while in the scrap heap,
	 * the position the view last showed.
	 */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int viewType;
		public int scrapPosition;

		public LayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
		}

		public LayoutParams(int width, int height) {
			super(width, height);
		}

		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
		}
	}

	/**
	 * Keeps the first visible item (id, position, offset) across a configuration change.
	 */
	public static class SavedState extends BaseSavedState {
		long firstId;
		int position;
		int viewLeft;

		SavedState(Parcelable superState) {
			super(superState);
		}

		/**
		 * The byte argument is ignored.
		 */
		public SavedState(Parcel in, byte unused) {
			// Fields are read in the order writeToParcel writes them, long then int then int;
			// changing one order without the other breaks restoring.
			super(in);
			firstId = in.readLong();
			position = in.readInt();
			viewLeft = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeLong(firstId);
			out.writeInt(position);
			out.writeInt(viewLeft);
		}

		public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator2();
	}
}
