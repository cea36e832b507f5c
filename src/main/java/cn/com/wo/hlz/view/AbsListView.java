/*
 * Keeps a vertical list of adapter rows and drives it by touch. setAdapter clears rows, choices
 * and recycler, and a subclass's layoutChildren and fillGap place rows through obtainView, which
 * takes a transient-state view first, then scrap, then the adapter. A down posts a tap check; a
 * move past touchSlop cancels the pending checks and scrolls through trackMotionScroll; onTouchUp
 * then clicks after a short pressed delay, clicks at once, or flings. Pulling past an end feeds
 * the top or bottom EdgeEffect, which draw paints over the content, and an optional FastScroller
 * sees touches first and is told of every scroll. touchMode, firstPosition and the recycler are
 * shared by all of these.
 */
package cn.com.wo.hlz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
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
import android.view.ViewParent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EdgeEffect;
import android.widget.ListAdapter;

import java.util.ArrayList;

import unnamed.AbsListViewDataObserver;
import unnamed.FastScroller;
import unnamed.FlingRunnable;
import unnamed.ListAccessibilityDelegate;
import unnamed.ListItemPressRunnable;
import unnamed.ListViewCleanupTask;
import unnamed.LongPressRunnable;
import unnamed.PressResetTask2;
import unnamed.PressedStateRunnable;
import unnamed.SavedStateCreator;
import unnamed.SearchInputConnection;
import unnamed.ViewRecycler;

/**
 * Base of a vertical list whose rows come from a ListAdapter. Rows leaving the screen go to the
 * ViewRecycler and come back as convert views. A touch presses the row under it (LongPressRunnable
 * after the tap timeout, PressedStateRunnable for the long press), a tap clicks it
 * (ListItemPressRunnable), a drag scrolls, a fast drag flings (FlingRunnable) with an over-scroll
 * glow at the ends, and an optional FastScroller thumb jumps through long lists.
 *
 * touchMode: -1 rest, 0 down, 1 tap, 2 done waiting, 3 scrolling, 4 flinging, 6 over-flinging.
 */
public abstract class AbsListView extends AdapterView<ListAdapter> {
	/**
	 * Modes 0 through 2 are the ones in which a release clicks and a move past touchSlop starts a
	 * scroll; SCROLL is a drag, and FLING and OVERFLING follow a release.
	 */
	public static final int TOUCH_MODE_REST = -1;
	public static final int TOUCH_MODE_DOWN = 0;
	public static final int TOUCH_MODE_TAP = 1;
	public static final int TOUCH_MODE_DONE_WAITING = 2;
	public static final int TOUCH_MODE_SCROLL = 3;
	public static final int TOUCH_MODE_FLING = 4;
	public static final int TOUCH_MODE_OVERFLING = 6;

	public ListAdapter adapter;
	public int touchMode = TOUCH_MODE_REST;
	public final ViewRecycler recycler = new ViewRecycler(this);
	/**
	 * Adapter position under the finger at the down; motionRowId is read only when the down hit a
	 * row and the data had not changed.
	 */
	public int motionPosition;
	public long motionRowId;
	public int motionViewOriginalTop;
	public int overflingDistance;
	/** 0: normal layout. */
	public int layoutMode;
	/** Drawn behind the pressed row. */
	public Drawable selector;
	/**
	 * cachingStarted keeps createScrollingCache to one setup until it is reset.
	 */
	public boolean cachingStarted;
	public boolean cachingActive;
	public com.actionbarsherlock.view.ActionMode choiceActionMode;

	private AbsListViewDataObserver dataSetObserver;
	private SparseBooleanArray checkStates;
	private int checkedItemCount;
	/**
	 * Bounds of the selector; resetList empties it, and dispatchDraw draws nothing while it is
	 * empty.
	 */
	private final Rect selectorRect = new Rect();
	/**
	 * motionY is where the gesture went down, measured against touchSlop; lastY is the y of the
	 * last move applied, so each move scrolls by the step since then.
	 */
	private int motionY;
	private int lastY;
	private int activePointerId = -1;
	private VelocityTracker velocityTracker;
	private final int touchSlop;
	private final int minimumVelocity;
	private final int maximumVelocity;
	/**
	 * Each of these tasks is created on first use and reused for later gestures.
	 */
	private FlingRunnable flingRunnable;
	private LongPressRunnable pendingCheckForTap;
	private PressedStateRunnable pendingCheckForLongPress;
	private ListItemPressRunnable performClick;
	private PressResetTask2 touchModeReset;
	private ListViewCleanupTask clearScrollingCache;
	private FastScroller fastScroller;
	/**
	 * Glows for pulling past the top and bottom; draw paints each only while it is not finished.
	 */
	private EdgeEffect edgeGlowTop;
	private EdgeEffect edgeGlowBottom;
	/**
	 * Created once by onCreateInputConnection and wrapped anew for each call.
	 */
	private InputConnection defInputConnection;
	private int lastScrollState = 0;

	public AbsListView(Context context) {
		this(context, null);
	}

	public AbsListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AbsListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setClickable(true);
		setFocusableInTouchMode(true);
		setWillNotDraw(false);
		// Children draw normally by default; createScrollingCache turns cached drawing on only
		// while a scroll runs.
		setAlwaysDrawnWithCacheEnabled(false);
		setScrollingCacheEnabled();
		final ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		minimumVelocity = configuration.getScaledMinimumFlingVelocity();
		maximumVelocity = configuration.getScaledMaximumFlingVelocity();
		// Density-scaled distance a fling may pass an end, read from ViewConfiguration.
		overflingDistance = configuration.getScaledOverflingDistance();
		// Both glows are created once here, so draw and onTouchEvent never meet a null glow.
		edgeGlowTop = new EdgeEffect(context);
		edgeGlowBottom = new EdgeEffect(context);
	}

	private void setScrollingCacheEnabled() {
		setPersistentDrawingCache(PERSISTENT_SCROLLING_CACHE);
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The old observer comes off first, so data changes of the old adapter no longer reach
		// this list.
		if (this.adapter != null && dataSetObserver != null) {
			this.adapter.unregisterDataSetObserver(dataSetObserver);
		}
		// The list and recycler are cleared before the new adapter is stored, so no old view is
		// offered to the new adapter as a convert view.
		resetList();
		recycler.clearAll();
		this.adapter = adapter;
		oldSelectedPosition = INVALID_POSITION;
		oldSelectedRowId = INVALID_ROW_ID;
		if (adapter != null) {
			oldItemCount = itemCount;
			itemCount = adapter.getCount();
			dataChanged = true;
			dataSetObserver = new AbsListViewDataObserver(this);
			adapter.registerDataSetObserver(dataSetObserver);
			recycler.setViewTypeCount(adapter.getViewTypeCount());
		} else {
			itemCount = 0;
		}
		// Checked positions belong to the old data, so they are cleared as well.
		clearChoices();
		checkFocus();
		requestLayout();
	}

	void resetList() {
		removeAllViewsInLayout();
		firstPosition = 0;
		dataChanged = false;
		needSync = false;
		oldSelectedPosition = INVALID_POSITION;
		oldSelectedRowId = INVALID_ROW_ID;
		setSelectedPositionInt(INVALID_POSITION);
		setNextSelectedPositionInt(INVALID_POSITION);
		// Emptying selectorRect stops dispatchDraw from painting the selector over a stale row.
		selectorRect.setEmpty();
		invalidate();
	}

	/**
	 * Shows a fast scroll thumb beside the list.
	 */
	public void setFastScrollEnabled(boolean enabled) {
		if (enabled) {
			// The scroller is created once and kept while enabled; disabling hides and drops it,
			// so a later enable builds a new one.
			if (fastScroller == null) {
				fastScroller = new FastScroller(getContext(), this);
			}
		} else if (fastScroller != null) {
			fastScroller.hide();
			fastScroller = null;
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// When the list's bounds changed, every child is forced to lay out again, since
		// match-parent widths depend on them.
		if (changed) {
			int childCount = getChildCount();
			for (int i = 0; i < childCount; i++) {
				getChildAt(i).forceLayout();
			}
		}
		layoutChildren();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (fastScroller != null) {
			fastScroller.onSizeChanged(w, h);
		}
	}

	@Override
	public void requestLayout() {
		// Requests are dropped while blockLayoutRequests is set, so moving rows inside
		// trackMotionScroll does not queue a full relayout.
		if (!blockLayoutRequests) {
			super.requestLayout();
		}
	}

	public abstract void layoutChildren();

	/**
	 * Fills the space a scroll has opened: below the last row when down, else above the first.
	 */
	abstract void fillGap(boolean down);

	/**
	 * Moves the rows by incrementalDeltaY (positive: down, bringing earlier rows in), recycling the
	 * ones that leave and adding the ones that come in.
	 *
	 * @return true if the list was already at the end it was moved toward
	 */
	public boolean trackMotionScroll(int deltaY, int incrementalDeltaY) {
		final int childCount = getChildCount();
		if (childCount == 0) {
			return true;
		}
		final int firstTop = getChildAt(0).getTop();
		final int lastBottom = getChildAt(childCount - 1).getBottom();
		final int paddingTop = getPaddingTop();
		final int end = getHeight() - getPaddingBottom();
		// At the first row with its top at the padding, a move down has nothing to reveal;
		// likewise a move up at the last row whose bottom is already inside end. A zero delta
		// there returns false, a real move true.
		final boolean cannotScrollDown = firstPosition == 0 && firstTop >= paddingTop && incrementalDeltaY >= 0;
		final boolean cannotScrollUp = firstPosition + childCount == itemCount && lastBottom <= end
				&& incrementalDeltaY <= 0;
		if (cannotScrollDown || cannotScrollUp) {
			return incrementalDeltaY != 0;
		}
		if (incrementalDeltaY > 0 && firstPosition == 0) {
			// Example: first row top -30, paddingTop 0 and incrementalDeltaY 50 give 30, so the
			// first row stops exactly at the padding.
			incrementalDeltaY = Math.min(incrementalDeltaY, paddingTop - firstTop);
		} else if (incrementalDeltaY < 0 && firstPosition + childCount == itemCount) {
			incrementalDeltaY = Math.max(incrementalDeltaY, end - lastBottom);
		}
		int start = 0;
		int count = 0;
		// Moving up, rows are scrapped from the top while their bottom would land above
		// paddingTop; the first row that stays visible ends the loop.
		if (incrementalDeltaY < 0) {
			for (int i = 0; i < childCount; i++) {
				final View child = getChildAt(i);
				if (child.getBottom() + incrementalDeltaY >= paddingTop) {
					break;
				}
				count++;
				recycler.addScrapView(child, firstPosition + i);
			}
		} else {
			// Moving down, rows are scrapped from the bottom while their top would land below end;
			// start is the lowest scrapped index, so the detached run is one contiguous block.
			for (int i = childCount - 1; i >= 0; i--) {
				final View child = getChildAt(i);
				if (child.getTop() + incrementalDeltaY <= end) {
					break;
				}
				start = i;
				count++;
				recycler.addScrapView(child, firstPosition + i);
			}
		}
		blockLayoutRequests = true;
		// Scrapped rows are detached rather than removed, so they can be handed out again without
		// a full remove and re-add.
		if (count > 0) {
			detachViewsFromParent(start, count);
			recycler.clearSkippedViews();
		}
		// Only removals at the top shift firstPosition; dropping rows at the bottom leaves it
		// unchanged.
		if (incrementalDeltaY < 0) {
			firstPosition += count;
		}
		// Remaining rows move by the clamped delta first, so fillGap sees the opened space; moving
		// up opens space below.
		for (int i = getChildCount() - 1; i >= 0; i--) {
			getChildAt(i).offsetTopAndBottom(incrementalDeltaY);
		}
		fillGap(incrementalDeltaY < 0);
		blockLayoutRequests = false;
		// The fast scroller is told the first position, the visible row count and the item count
		// once the new rows are in.
		if (fastScroller != null) {
			fastScroller.onScroll(firstPosition, getChildCount(), itemCount);
		}
		invalidate();
		return false;
	}

	View obtainView(int position) {
		View scrap = null;
		// A view kept for its transient state goes back to its own position without the adapter
		// and is taken out so it is given out only once.
		if (recycler.transientStateViews != null) {
			scrap = recycler.transientStateViews.get(position);
			if (scrap != null) {
				recycler.transientStateViews.remove(position);
				return scrap;
			}
		}
		// The scrap view is only a candidate convert view; if the adapter returns another view the
		// scrap one goes back to the pile.
		scrap = getScrapView(position);
		View child = adapter.getView(position, scrap, this);
		if (scrap != null && child != scrap) {
			recycler.addScrapView(scrap, position);
		}
		// Every row gets this class's LayoutParams, wrapping the adapter's params or defaulting to
		// match-parent width and wrap-content height, so viewType and scrapPosition can be stored
		// on it.
		LayoutParams lp = child.getLayoutParams() instanceof LayoutParams ? (LayoutParams) child.getLayoutParams() : null;
		if (lp == null) {
			ViewGroup.LayoutParams vlp = child.getLayoutParams();
			lp = vlp == null ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT) : new LayoutParams(vlp);
		}
		lp.viewType = adapter.getItemViewType(position);
		child.setLayoutParams(lp);
		// A fresh accessibility delegate is set on every row handed out, reused ones included.
		ViewCompat.setAccessibilityDelegate(child, new ListAccessibilityDelegate(this));
		return child;
	}

	private View getScrapView(int position) {
		final int type = adapter.getItemViewType(position);
		// Negative view types never come from scrap, and nothing does until the recycler has its
		// piles.
		if (type < 0 || recycler.scrapViews == null) {
			return null;
		}
		ArrayList<View> pile = recycler.viewTypeCount == 1 ? recycler.defaultScrapViews : recycler.scrapViews[type];
		final int size = pile.size();
		if (size == 0) {
			return null;
		}
		// A scrap view last shown at this very position is preferred, so it comes back already
		// showing this item; otherwise the end of the pile is taken without shifting.
		for (int i = 0; i < size; i++) {
			View view = pile.get(i);
			if (((LayoutParams) view.getLayoutParams()).scrapPosition == position) {
				return pile.remove(i);
			}
		}
		return pile.remove(size - 1);
	}

	public int pointToPosition(int x, int y) {
		// Children are checked from last to first so a later child wins where two overlap; only
		// visible children match, and the result is firstPosition plus the child index.
		for (int i = getChildCount() - 1; i >= 0; i--) {
			final View child = getChildAt(i);
			if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x < child.getRight()
					&& y >= child.getTop() && y < child.getBottom()) {
				return firstPosition + i;
			}
		}
		return INVALID_POSITION;
	}

	/**
	 * Puts the selector behind the row at the position.
	 */
	public void positionSelector(int position, View sel) {
		// The selector covers the row's full bounds in list coordinates; invalidate redraws it
		// there.
		selectorRect.set(sel.getLeft(), sel.getTop(), sel.getRight(), sel.getBottom());
		if (selector != null) {
			selector.setBounds(selectorRect);
		}
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Drawn before the children so it shows behind them, and only while a tap is shown or the
		// list is pressed; it takes the list's drawable state so its pressed look follows the
		// list.
		if (selector != null && !selectorRect.isEmpty() && (touchMode == TOUCH_MODE_TAP
				|| touchMode == TOUCH_MODE_DONE_WAITING || isPressed())) {
			selector.setState(getDrawableState());
			selector.draw(canvas);
		}
		super.dispatchDraw(canvas);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		final int scrollY = getScrollY();
		if (!edgeGlowTop.isFinished()) {
			final int restoreCount = canvas.save();
			// A negative scrollY, from over-scrolling above the top, moves the glow up with the
			// content; at zero or more it stays at the top.
			canvas.translate(0, Math.min(0, scrollY));
			edgeGlowTop.setSize(getWidth(), getHeight());
			// The glow's draw returns true while it still animates, so another frame is requested.
			if (edgeGlowTop.draw(canvas)) {
				invalidate();
			}
			canvas.restoreToCount(restoreCount);
		}
		if (!edgeGlowBottom.isFinished()) {
			final int restoreCount = canvas.save();
			// Translating then rotating 180 degrees about (width, 0) turns the glow upside down at
			// the bottom edge: a glow point (x, y) lands at (width - x, height - y), so its origin
			// sits at the bottom right corner, and a positive scrollY moves it down with the
			// content.
			canvas.translate(-getWidth(), Math.max(getHeight(), scrollY + getHeight()));
			canvas.rotate(180, getWidth(), 0);
			edgeGlowBottom.setSize(getWidth(), getHeight());
			if (edgeGlowBottom.draw(canvas)) {
				invalidate();
			}
			canvas.restoreToCount(restoreCount);
		}
		if (fastScroller != null) {
			// The fast scroller is drawn last, above rows and glows.
			fastScroller.draw(canvas);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The fast scroller gets the first look; if it claims the touch, the list takes the whole
		// gesture.
		if (fastScroller != null && fastScroller.onInterceptTouchEvent(ev)) {
			return true;
		}
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				startTouch(ev);
				return touchMode == TOUCH_MODE_SCROLL;
			case MotionEvent.ACTION_MOVE:
				// A move past touchSlop in y from modes 0 through 2 starts a scroll and takes the
				// gesture away from the children.
				if (touchMode >= TOUCH_MODE_DOWN && touchMode <= TOUCH_MODE_DONE_WAITING
						&& Math.abs((int) ev.getY() - motionY) > touchSlop) {
					startScroll((int) ev.getY());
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
		motionY = (int) ev.getY();
		lastY = motionY;
		// The tracker is reused when present and cleared so old samples do not skew the next
		// velocity.
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		} else {
			velocityTracker.clear();
		}
		velocityTracker.addMovement(ev);
		// A touch during a fling catches the list in SCROLL and returns before any tap check is
		// posted, so this gesture cannot press or click a row.
		if (touchMode == TOUCH_MODE_FLING) {
			touchMode = TOUCH_MODE_SCROLL;
			flingRunnable.scheduleCheck();
			return;
		}
		touchMode = TOUCH_MODE_DOWN;
		motionPosition = pointToPosition((int) ev.getX(), motionY);
		// The tap check is posted only when the down hit a row and the data is unchanged; it fires
		// after the tap timeout unless startScroll or onTouchUp removes it first.
		if (motionPosition >= 0 && !dataChanged) {
			motionRowId = adapter.getItemId(motionPosition);
			if (pendingCheckForTap == null) {
				pendingCheckForTap = new LongPressRunnable(this);
			}
			postDelayed(pendingCheckForTap, ViewConfiguration.getTapTimeout());
		}
	}

	private void startScroll(int y) {
		touchMode = TOUCH_MODE_SCROLL;
		lastY = y;
		// Pending tap and long press checks are removed and the row unpressed, so a drag does not
		// end in a press or long press.
		removeCallbacks(pendingCheckForTap);
		removeCallbacks(pendingCheckForLongPress);
		setPressed(false);
		View motionView = getChildAt(motionPosition - firstPosition);
		if (motionView != null) {
			motionView.setPressed(false);
		}
		if (getParent() != null) {
			// Parents are asked not to intercept, so an enclosing scroller cannot take over once
			// the list moves.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		// Rows draw from their drawing cache for the rest of the scroll.
		createScrollingCache();
		reportScrollStateChange(1);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!isEnabled()) {
			// A disabled list still consumes the event when clickable, so touches do not fall
			// through.
			return isClickable() || isLongClickable();
		}
		// The fast scroller handles the touch first; an event it claims goes no further.
		if (fastScroller != null && fastScroller.onTouchEvent(ev)) {
			return true;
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
				// If the active pointer has gone, index 0 is used so the move still has a y.
				int index = ev.findPointerIndex(activePointerId);
				if (index < 0) {
					index = 0;
				}
				final int y = (int) ev.getY(index);
				// Slop is checked here too for gestures that reach onTouchEvent directly, where
				// onInterceptTouchEvent is not called for the moves.
				if (touchMode >= TOUCH_MODE_DOWN && touchMode <= TOUCH_MODE_DONE_WAITING
						&& Math.abs(y - motionY) > touchSlop) {
					startScroll(y);
				}
				if (touchMode == TOUCH_MODE_SCROLL && y != lastY) {
					final int incrementalDeltaY = y - lastY;
					// trackMotionScroll returns true only when the move pushed against an end,
					// which is when the glow at that end is pulled.
					if (trackMotionScroll(y - motionY, incrementalDeltaY) && getOverScrollMode() != OVER_SCROLL_NEVER) {
						// Pulling past an end shows the glow there.
						if (incrementalDeltaY > 0) {
							// Example: a 30 pixel pull down on a 600 pixel list pulls the top glow
							// by 0.05.
							edgeGlowTop.onPull((float) incrementalDeltaY / getHeight());
						} else {
							edgeGlowBottom.onPull((float) -incrementalDeltaY / getHeight());
						}
						invalidate();
					}
					lastY = y;
				}
				return true;
			}
			case MotionEvent.ACTION_UP:
				velocityTracker.addMovement(ev);
				onTouchUp();
				return true;
			case MotionEvent.ACTION_CANCEL:
				// Cancel undoes the press, drops the long press check, recycles the tracker and
				// releases both glows.
				touchMode = TOUCH_MODE_REST;
				setPressed(false);
				View motionView = getChildAt(motionPosition - firstPosition);
				if (motionView != null) {
					motionView.setPressed(false);
				}
				removeCallbacks(pendingCheckForLongPress);
				recycleVelocityTracker();
				edgeGlowTop.onRelease();
				edgeGlowBottom.onRelease();
				return true;
		}
		return true;
	}

	private void onTouchUp() {
		switch (touchMode) {
			case TOUCH_MODE_DOWN:
			case TOUCH_MODE_TAP:
			case TOUCH_MODE_DONE_WAITING: {
				final int position = motionPosition;
				final View child = getChildAt(position - firstPosition);
				// The check removed is the one the current mode still waits on: the tap check in
				// DOWN, the long press check in TAP or DONE_WAITING, so neither fires after the
				// finger is up.
				removeCallbacks(touchMode == TOUCH_MODE_DOWN ? pendingCheckForTap : pendingCheckForLongPress);
				// A missing row, a row with focusable contents, no adapter or a disabled item
				// gives no click; the mode just returns to REST.
				if (child != null && !child.hasFocusable() && adapter != null && adapter.isEnabled(position)) {
					if (performClick == null) {
						performClick = new ListItemPressRunnable(this, (byte) 0);
					}
					performClick.position = position;
					performClick.saveSnapshot();
					if (touchMode == TOUCH_MODE_DOWN || touchMode == TOUCH_MODE_TAP) {
						// The row shows pressed for a moment before the click.
						layoutMode = 0;
						// From DOWN or TAP the row shows pressed with the selector behind it for
						// the pressed-state duration, and the reset task posted below is given
						// performClick.
						child.setPressed(true);
						setPressed(true);
						positionSelector(position, child);
						if (touchModeReset != null) {
							removeCallbacks(touchModeReset);
						}
						touchModeReset = new PressResetTask2(this, child, performClick);
						postDelayed(touchModeReset, ViewConfiguration.getPressedStateDuration());
					} else {
						// From DONE_WAITING the press is dropped and the click runs at once,
						// unless the data changed since the down.
						touchMode = TOUCH_MODE_REST;
						child.setPressed(false);
						setPressed(false);
						if (!dataChanged) {
							performClick.run();
						}
					}
				} else {
					touchMode = TOUCH_MODE_REST;
				}
				break;
			}
			case TOUCH_MODE_SCROLL: {
				// Velocity is in pixels per second capped at maximumVelocity; a speed above
				// minimumVelocity with rows present flings with the negated velocity, otherwise
				// the scroll ends and the scrolling cache is cleared after this event.
				velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
				final int velocity = (int) velocityTracker.getYVelocity(activePointerId);
				if (Math.abs(velocity) > minimumVelocity && getChildCount() > 0) {
					if (flingRunnable == null) {
						flingRunnable = new FlingRunnable(this);
					}
					reportScrollStateChange(2);
					flingRunnable.fling(-velocity);
				} else {
					touchMode = TOUCH_MODE_REST;
					reportScrollStateChange(0);
					clearScrollingCache(this);
				}
				break;
			}
			default:
				break;
		}
		// Every release, whatever the mode, ends with both glows released, the list unpressed, the
		// tracker recycled and no active pointer.
		edgeGlowTop.onRelease();
		edgeGlowBottom.onRelease();
		setPressed(false);
		recycleVelocityTracker();
		activePointerId = -1;
	}

	private void recycleVelocityTracker() {
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	/**
	 * Children draw from their drawing cache while the list scrolls.
	 */
	private void createScrollingCache() {
		// cachingStarted makes this a one-time setup per scroll; cachingActive marks the cache as
		// in use.
		if (!cachingStarted) {
			setChildrenDrawnWithCacheEnabled(true);
			setChildrenDrawingCacheEnabled(true);
			cachingStarted = true;
			cachingActive = true;
		}
	}

	/**
	 * Tells the scroll state (0 idle, 1 touch scrolling, 2 flinging) once per change.
	 */
	public void reportScrollStateChange(int newState) {
		// Only stores the state.
		if (newState != lastScrollState) {
			lastScrollState = newState;
		}
	}

	public boolean performLongPress(View child, int longPressPosition, long longPressId) {
		boolean handled = performLongClick();
		if (handled) {
			performHapticFeedback(android.view.HapticFeedbackConstants.LONG_PRESS);
		}
		return handled;
	}

	/**
	 * True when a parent scrolls (it delays its children's pressed state), so a touch may still
	 * become the parent's scroll.
	 */
	public boolean isInScrollingContainer() {
		ViewParent p = getParent();
		// Walks up through ViewGroup parents only; the first one that delays its children's
		// pressed state answers true.
		while (p != null && p instanceof ViewGroup) {
			if (((ViewGroup) p).shouldDelayChildPressedState()) {
				return true;
			}
			p = p.getParent();
		}
		return false;
	}

	public int getCheckedItemCount() {
		return checkedItemCount;
	}

	public boolean isItemChecked(int position) {
		return checkStates != null && checkStates.get(position);
	}

	public void clearChoices() {
		if (checkStates != null) {
			checkStates.clear();
		}
		checkedItemCount = 0;
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		if (defInputConnection == null) {
			// A BaseInputConnection that is not a full editor is made once; each call wraps it in
			// a new SearchInputConnection and asks the keyboard for a Done action.
			defInputConnection = new BaseInputConnection(this, false);
		}
		outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
		return new SearchInputConnection(this, defInputConnection, true);
	}

	@Override
	long getSyncSize() {
		// Sync values use the vertical axis: the list's height, a child's top edge and the top
		// padding.
		return getHeight();
	}

	@Override
	int getLeadingEdge(View child) {
		return child.getTop();
	}

	@Override
	int getLeadingPadding() {
		return getPaddingTop();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Scrap views are dropped and pending fling, cache and click callbacks removed, so none of
		// them runs on the detached list.
		recycler.clearAll();
		if (flingRunnable != null) {
			removeCallbacks(flingRunnable);
		}
		if (clearScrollingCache != null) {
			removeCallbacks(clearScrollingCache);
		}
		if (performClick != null) {
			removeCallbacks(performClick);
		}
		if (touchModeReset != null) {
			removeCallbacks(touchModeReset);
			// The pending press reset is run at once rather than dropped.
			touchModeReset.run();
		}
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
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
		// firstId is the id of the first visible row, or INVALID_ROW_ID when nothing is shown or
		// the adapter is empty.
		ss.firstId = getChildCount() > 0 && itemCount > 0 ? adapter.getItemId(firstPosition) : INVALID_ROW_ID;
		ss.position = firstPosition;
		// viewTop is measured from the top padding: a first row at top 12 with padding 16 stores
		// -4.
		ss.viewTop = getChildCount() > 0 ? getChildAt(0).getTop() - getPaddingTop() : 0;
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
		// dataChanged makes the next layout rebuild; sync data is set only when a real first row
		// id was saved, restoring that row at its saved offset.
		dataChanged = true;
		syncSize = getHeight();
		if (ss.firstId >= 0) {
			needSync = true;
			syncRowId = ss.firstId;
			syncPosition = ss.position;
			specificTop = ss.viewTop;
			syncMode = SYNC_FIRST_POSITION;
		}
		requestLayout();
	}

	/** Removes a detached child for good (views the recycler drops). */
	public static void releaseView(AbsListView listView, View view, boolean animate) {
		listView.removeDetachedView(view, animate);
	}

	/**
	 * Ends the scrolling cache a little after the scroll (ListViewCleanupTask).
	 */
	public static void clearScrollingCache(AbsListView listView) {
		if (listView.clearScrollingCache == null) {
			listView.clearScrollingCache = new ListViewCleanupTask(listView);
		}
		// The task is made once and posted rather than run, so the cache ends only after the
		// current event work is done.
		listView.post(listView.clearScrollingCache);
	}

	public static boolean overScroll(AbsListView listView, int deltaX, int deltaY, int scrollX, int scrollY,
			int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		// Exposes the protected overScrollBy to helpers outside this class.
		return listView.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
				maxOverScrollY, isTouchEvent);
	}

	@Override
	protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
		if (getScrollY() != scrollY) {
			// onScrollChanged runs before setScrollY so getScrollY still gives the old value as
			// its old-position argument; nothing happens when scrollY is unchanged.
			onScrollChanged(getScrollX(), scrollY, getScrollX(), getScrollY());
			setScrollY(scrollY);
			awakenScrollBars();
		}
	}

	/**
	 * True when all rows are on screen within the padding.
	 */
	public static boolean contentFits(AbsListView listView) {
		final int childCount = listView.getChildCount();
		if (childCount == 0) {
			return true;
		}
		// If some items have no row on screen, the content cannot fit.
		if (childCount != listView.itemCount) {
			return false;
		}
		// Example: 5 items all shown, first top 0 against padding 0 and last bottom 480 against an
		// end of 500, so the content fits.
		return listView.getChildAt(0).getTop() >= listView.getPaddingTop()
				&& listView.getChildAt(childCount - 1).getBottom() <= listView.getHeight() - listView.getPaddingBottom();
	}

	/**
	 * These static accessors give helpers outside this class reach to its private fields and
	 * protected methods.
	 */
	public static EdgeEffect getEdgeGlowTop(AbsListView listView) {
		return listView.edgeGlowTop;
	}

	public static EdgeEffect getEdgeGlowBottom(AbsListView listView) {
		return listView.edgeGlowBottom;
	}

	public static int getActivePointerId(AbsListView listView) {
		return listView.activePointerId;
	}

	public static VelocityTracker getVelocityTracker(AbsListView listView) {
		return listView.velocityTracker;
	}

	public static int getMaximumVelocity(AbsListView listView) {
		return listView.maximumVelocity;
	}

	public static int getMinimumVelocity(AbsListView listView) {
		return listView.minimumVelocity;
	}

	public static void setChildrenDrawnWithCache(AbsListView listView, boolean enabled) {
		listView.setChildrenDrawnWithCacheEnabled(enabled);
	}

	public static void setChildrenDrawingCache(AbsListView listView, boolean enabled) {
		listView.setChildrenDrawingCacheEnabled(enabled);
	}

	public static void setTouchModeReset(AbsListView listView, PressResetTask2 task) {
		listView.touchModeReset = task;
	}

	public static int getAttachCount(AbsListView listView) {
		return listView.getWindowAttachCount();
	}

	public static InputConnection getInputConnection(AbsListView listView) {
		return listView.defInputConnection;
	}

	public static FastScroller getFastScroller(AbsListView listView) {
		return listView.fastScroller;
	}

	public static PressedStateRunnable getPendingCheckForLongPress(AbsListView listView) {
		return listView.pendingCheckForLongPress;
	}

	public static void setPendingCheckForLongPress(AbsListView listView, PressedStateRunnable runnable) {
		listView.pendingCheckForLongPress = runnable;
	}

	/**
	 * Layout params of the rows: the adapter view type and, while in the scrap heap, the position
	 * the view last showed.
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
	 * Keeps the first visible row (id, position, offset) across a configuration change.
	 */
	public static class SavedState extends BaseSavedState {
		long firstId;
		int position;
		int viewTop;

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
			viewTop = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeLong(firstId);
			out.writeInt(position);
			out.writeInt(viewTop);
		}

		public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
	}
}
