/*
 * Shows a list of star items as a grid of equal cells in a fixed number of columns inside a
 * ScrollView, and lets a long-pressed item be dragged to a new position, reordering the caller's
 * data list. setDataList inflates one cell per StarInfo plus a trailing "plus" footer cell, and
 * onLayout places each child at cellOrigin(index), skipping the dragged and skipped children.
 * ACTION_DOWN records the start point and posts longPressRunnable. onLongClick picks dragIndex and
 * hands the child to the MainGroupView decor. ACTION_MOVE repositions it, and ACTION_UP moves the
 * StarInfo in dataList, rebuilds child order with reorderTo and resets the drag state. itemIndexes
 * and originalIndexes hold the tentative order and the animated slots during a drag. Hit tests
 * turn raw screen coordinates into rows and columns using origin, parentTopOffset and the
 * ScrollView scroll offset.
 */
package com.telnonor.control;

import com.mivarix.wofansclient.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.wo.http.result.GetStarListResult;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AnimationEndListener;
import unnamed.AppUtils;
import unnamed.AutoScrollRunnable;
import unnamed.ErrorLogger;
import unnamed.GridLayoutListener;
import unnamed.ImageLoaderHelper;
import unnamed.ItemViewHolder;
import unnamed.ListStateProvider;
import unnamed.LocationCheckRunnable;
import unnamed.NoOpAnimationListener;
import unnamed.SmoothScrollRunnable;
import unnamed.StarClickListener;
import unnamed.UserSession;

/*
 * 一个可拖动的按钮Grid
 */
@SuppressLint("WrongCall")
public class DraggableGridView extends ViewGroup
		implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

	/** 触点在网格顶部之上时返回的索引 */
	private static final int INDEX_MOVE_OUT = -100000;

	private Context context;
	private View.OnClickListener clickListener;
	/**
	 * Called from onClick with the tapped child and its index; the id argument passed is the row,
	 * index / columns.
	 */
	private AdapterView.OnItemClickListener itemClickListener;

	public ListStateProvider itemListener = null;

	public ScrollView svScroll;

	/** UI handler hook. */
	public Handler handler = new Handler();

	/**
	 * 网格在屏幕上的原点坐标，触点的原始坐标要减去它
	 */
	public int[] origin = new int[] { 0, 0 };
	/**
	 * Filled by getViewLocationOnParents and subtracted in rowAt, so rows are counted from the
	 * grid's own top rather than from the parent's top.
	 */
	private int parentTopOffset = 0; // 距离父view的高度偏移量的高度
	/**
	 * Set by setLayoutHeight from a LinearLayout parent; autoScroll uses it to cap how far down
	 * the ScrollView may be asked to scroll.
	 */
	private int parentHeight = 0; // 父view的高度

	/** Drag state variables. */
	/** 存放ViewGroup在顺序Child的顺序索引 */
	public int dragIndex = -1; // start at -1 to represent none
	/** 开始拖动时的x */
	private int startRawX = -1;
	/** 开始拖动时的y */
	private int startRawY = -1;
	/** 目标索引 */  
	private int targetIndex = -1;
	
	/** Touch translation */
	private int touchOffsetX = -1; // touch local x y
	/**
	 * Offsets come from getX/getY at ACTION_DOWN and are refreshed on moves while isMoving;
	 * onLongClick subtracts them from the cell centre to get dragX and dragY.
	 */
	private int touchOffsetY = -1;
	
	private int spareX = 0;
	private int spareY = 0;
	/**
	 * Last raw point that moved more than 20 px from the previous one; updateDragPosition and
	 * autoScroll read it instead of the live event position.
	 */
	private int lastRawX = 0;
	public int lastRawY = 0;
	/**
	 * Reference point for the 30 px threshold in ACTION_MOVE that decides isMoving.
	 */
	private int lastLocalX = 0;
	private int lastLocalY = 0;

	/**
	 * Reset to -1 by updateDragPosition, setReduction and ACTION_UP.
	 */
	private int skipIndex = -1; // 不需要layout的child位置

	private int layoutFlag;

	private int cellHeight = 0;
	/**
	 * Recorded from the first onLayout call, while all four are still zero.
	 */
	private int boundLeft = 0;
	private int boundTop = 0;
	private int boundRight = 0;
	private int boundBottom = 0;
	/** 栏目的列数，横向排列*/
	private int columns = 2;
	/** cell width 为item的宽度 */
	private int cellWidth;

	/**
	 * Cell margin in pixels: screen width / ((columns + 1) * 20), e.g. 1080 px with 2 columns
	 * gives 1080 / 60 = 18.
	 */
	private int gap;

	/**
	 * Last specs passed to onMeasure, replayed when onLayout and populateGrid call onMeasure
	 * directly.
	 */
	private int widthSpec = 0;
	private int heightSpec = 0;

	/**
	 * Offset of the touch from the dragged cell's centre, set in onLongClick and added to the raw
	 * point in ACTION_MOVE; setDraggedXY fills a component only while it is still zero.
	 */
	private int dragX = 0;
	private int dragY = 0;

	private int spareV = 0;
	private int spareW = 0;
	/** 点中的item的索引 */
	private int currentHoverIndex = -1;
	/**
	 * Hover slot from the previous updateHoverCell call, whose cover is hidden when the hover
	 * moves.
	 */
	private int previousHoverIndex = -1;

	/**
	 * autoScroll acts at most once per 1000 ms measured from this time.
	 */
	private long lastScrollTime = 0;
	/**
	 * ACTION_UP compares against this to treat releases under 200 ms as taps.
	 */
	private long touchDownTime = 0;

	/**
	 * Gate checked by relayoutIfEnabled before each direct onLayout call.
	 */
	private boolean relayoutEnabled = true;
	/**
	 * True when the last move shifted the local point by at least 30 px; updateDragPosition
	 * refuses to retarget while it is set, so slots change only once the finger slows.
	 */
	public boolean isMoving = false;
	/**
	 * While set, the next onLayout resizes the view via setLayoutHeight; populateGrid and
	 * removeStar set it after the item count changes.
	 */
	private boolean heightDirty = true;

	/**
	 * When set, the next onLayout clears the animation of every child it positions and then resets
	 * the flag.
	 */
	public boolean clearAnimPending = false;
	private boolean clickReady = true;
	/**
	 * Set back to true on every ACTION_DOWN; gates both forwarding clicks and starting a drag.
	 */
	private boolean itemClickable = true;
	/**
	 * Long presses start no drag unless setDragable(true) was called.
	 */
	private boolean dragEnabled = false;
	/**
	 * updateHoverCell only acts while this is true; it is set on ACTION_DOWN and cleared on
	 * release and on long press.
	 */
	private boolean dragging = false;
	/**
	 * Set by onLongClick after trimExtraViews removed the footer, so ACTION_UP knows to add it
	 * back.
	 */
	private boolean addPending = false;
	/**
	 * Read only while populateGrid builds cells, so a change shows after the next setDataList.
	 */
	private boolean canDelete = false;

	/**
	 * Holds the list object passed to setDataList; drags and removeStar reorder or shrink that
	 * same list.
	 */
	private ArrayList<GetStarListResult.StarInfo> dataList = new ArrayList<GetStarListResult.StarInfo>();
	/**
	 * One entry per child, appended by addView: -1 means the child shows at its own index,
	 * otherwise the slot it was animated to during the current drag.
	 */
	private ArrayList<Integer> originalIndexes = new ArrayList<Integer>();
	/**
	 * Tentative order during a drag: itemIndexes.get(slot) gives the original index of the item
	 * now shown in that slot; ACTION_UP resets it to 0..n-1.
	 */
	private ArrayList<Integer> itemIndexes = new ArrayList<Integer>();

	/**
	 * Duration in milliseconds shared by every translate animation here.
	 */
	private static int ANIM_DURATION = 500;

	/**
	 * The same params object is set on every cell and on the footer.
	 */
	private LinearLayout.LayoutParams cellLayoutParams = null;
	private RelativeLayout.LayoutParams cellRelativeParams = null;
	private LinearLayout.LayoutParams leftMarginParams = null, rightMarginParams = null;

	public Runnable gridRunnable = new LocationCheckRunnable(this);
	/**
	 * Posted 200 ms after ACTION_DOWN, re-posted after each move of more than 20 px, and removed
	 * on release.
	 */
	public Runnable longPressRunnable = new AutoScrollRunnable(this);

	/**
	 * Latest raw position from every ACTION_MOVE, exposed publicly.
	 */
	public int moveRawX = 0;

	public int moveRawY = 0;
	/**
	 * autoScroll sets scrollStep to a tenth of the distance to scroll and resets scrollCount
	 * before posting scrollRunnable.
	 */
	public int scrollStep = 0;
	public int scrollCount = 0;
	public boolean scrollActive = false;
	public Runnable scrollRunnable = new SmoothScrollRunnable(this);
	/**
	 * Hosts the floating copy of the dragged cell; ACTION_UP calls it without a null check, so it
	 * must be set before a drag ends.
	 */
	private MainGroupView decorView;

	/**
	 * The context must be an Activity, since it is cast to read display metrics. Cell size derives
	 * from the screen width: at 1080 px with 2 columns, gap 18, cellWidth (1080 - 36) / 2 = 522
	 * and cellHeight (int)(522 * 1.25) = 652.
	 */
	public DraggableGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(context.getResources().getColor(2131230733));
		this.context = context;
		setOnTouchListener(this);
		// Registered through super because setOnClickListener below is overridden to store an
		// outside listener; View's click dispatch therefore always reaches this.onClick, which
		// forwards.
		super.setOnClickListener(this);
		setOnLongClickListener(this);
		setGlobalLayoutListener();
		setWillNotDraw(false);
		setChildrenDrawingOrderEnabled(true);
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int densityDpi = metrics.densityDpi;
		this.leftMarginParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		this.leftMarginParams.setMargins(10, 10, 5, 10);
		this.rightMarginParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		this.rightMarginParams.setMargins(5, 10, 10, 10);
		this.gap = UserSession.getInstance().getScreenWidth() / ((this.columns + 1) * 20);
		this.cellWidth = (UserSession.getInstance().getScreenWidth() - this.gap * 2) / this.columns;
		this.cellHeight = (int) (this.cellWidth * 1.25F);
		this.cellLayoutParams = new LinearLayout.LayoutParams(this.cellWidth, this.cellHeight);
		this.cellRelativeParams = new RelativeLayout.LayoutParams(this.cellWidth, this.cellHeight);
		this.cellRelativeParams.setMargins(this.gap, this.gap, this.gap, this.gap);
	}

	public ArrayList<GetStarListResult.StarInfo> getDataList() {
		return dataList;
	}

	/**
	 * Appends the plus cell only when the child count equals the item count, so repeated calls add
	 * at most one footer, and it always sits at index dataList.size(), which onClick treats as the
	 * footer.
	 */
	private void addFooterView() {

		if (this.getChildCount() == this.dataList.size()) {
			LayoutInflater mInflater = LayoutInflater.from(this.context);
			View footerView = mInflater.inflate(R.layout.item_star_plus, null);
			ImageView ivFooterCover = (ImageView) footerView
					.findViewById(R.id.starItemCoverPlus);
			footerView.setLayoutParams(this.cellLayoutParams);
			AppUtils.setViewMargins(ivFooterCover, this.gap, this.gap, this.gap, this.gap);
			this.addView(footerView);
			relayoutIfEnabled();
		}
	}

	/**
	 * Before a drag, children past the data items (the footer) are removed so only data cells take
	 * part; if there are fewer children than items, the grid is rebuilt instead.
	 */
	private void trimExtraViews() {
		if (this.getChildCount() != this.dataList.size()) {
			if (this.getChildCount() > this.dataList.size()) {
				for (int i = this.dataList.size(); i < this.getChildCount(); i++) {
					this.removeViewAt(i);
				}
				relayoutIfEnabled();
			} else {
				populateGrid();
			}
		}
	}

	public MainGroupView getDecorView() {
		return decorView;
	}

	public int getDraggedX() {
		return dragX;
	}

	public int getDraggedY() {
		return dragY;
	}

	/**
	 * Hit-tests the start point of the gesture, which ACTION_MOVE refreshes while isMoving.
	 */
	public int getLastIndex() {
		int index = indexAt(this.startRawX, this.startRawY);
		return index;
	}

	public ScrollView getSvScroll() {
		return svScroll;
	}

	/**
	 * Sums the heights of the non-GONE siblings that come before the first DraggableGridView in a
	 * LinearLayout parent; any other parent leaves the offset at 0.
	 */
	public void getViewLocationOnParents() {
		this.parentTopOffset = 0;
		if (this.getParent() instanceof LinearLayout) {
			LinearLayout layout = (LinearLayout) this.getParent();
			int index = 0;
			while (index < layout.getChildCount()) {
				if (layout.getChildAt(index) instanceof DraggableGridView) {
					break;
				}
				if (layout.getChildAt(index).getVisibility() != View.GONE) {
					this.parentTopOffset += layout.getChildAt(index).getHeight();
				}
				index++;
			}
		}
	}

	@Override
	public void onClick(View paramView) {
		// Debounce: a click within 600 ms of AppUtils.lastClickTime sets flag1, and it is then
		// ignored unless clickReady is false; e.g. clicks at t and t + 300 ms forward only the
		// first.
		boolean flag1 = false;
		long now = System.currentTimeMillis();
		long l = now - AppUtils.lastClickTime;
		if ((0L < l) && (l < 600L))
			flag1 = true;
		else
			AppUtils.lastClickTime = now;

		if ((!flag1) || (!this.clickReady)) {
			this.clickReady = true;
			int selectIndex = getLastIndex();
			// The footer cell's index equals the item count; tapping it forwards nothing.
			if (selectIndex == dataList.size()) {
				if (itemListener != null) {
					ListStateProvider listener = itemListener;
				}
				return;
			}

			if (this.itemClickable) {
				if (this.clickListener != null)
					this.clickListener.onClick(paramView);
				if ((this.itemClickListener == null) || (selectIndex == -1))
					return;
				this.itemClickListener.onItemClick(null,
						getChildAt(selectIndex), selectIndex, selectIndex
								/ this.columns);
			}
		}
	}

	/**
	 * Children are placed at grid-local cell origins; the dragged child keeps the position
	 * ACTION_MOVE gave it.
	 */
	@Override
	public void onLayout(boolean paramBoolean, int paramInt1, int paramInt2,
			int paramInt3, int paramInt4) {
		if ((this.boundLeft == 0) && (this.boundRight == 0)
				&& (this.boundTop == 0) && (this.boundBottom == 0)) {
			this.boundLeft = paramInt1;
			this.boundRight = paramInt3;
			this.boundTop = paramInt2;
			this.boundBottom = paramInt4;
		}

		this.layoutFlag = 0;
		int childCount = this.getChildCount();
		int childIndex = 0;
		while (childIndex < childCount) {
			if ((childIndex != this.dragIndex)
					&& (childIndex != this.skipIndex)) {
				Point localPoint = this.cellOrigin(childIndex);
				if (this.clearAnimPending)
					this.getChildAt(childIndex).clearAnimation();
				this.getChildAt(childIndex).layout(localPoint.x, localPoint.y,
						localPoint.x + this.cellWidth,
						localPoint.y + this.cellHeight);
			}
			childIndex++;
		}
		if (this.clearAnimPending)
			this.clearAnimPending = false;

		// Height is resized once per dirty flag, then measurement is redone with the stored specs
		// so children get cell-sized measures.
		if ((this.cellHeight != 0) && (this.heightDirty)) {
			this.heightDirty = false;
			this.setLayoutHeight();
			this.onMeasure(this.widthSpec, this.heightSpec);
		}
	}

	/**
	 * Starts a drag on the data cell under the gesture's start point; the footer and empty space
	 * return false.
	 */
	@Override
	public boolean onLongClick(View paramView) {
		ErrorLogger.logInfo("draggridview", "draggable group view long click enabled : " + this.itemClickable);
		if ((!this.dragEnabled) || (!this.itemClickable))
			return false;
		ErrorLogger.logInfo("draggridview", "draggable group view long click");

		int selectedIndex = this.getLastIndex();
		ErrorLogger.logInfo("draggridview", "index : " + selectedIndex);
		this.dragging = false;
		this.hideHoverCovers();

		if ((selectedIndex < 0) || (selectedIndex >= dataList.size()))
			return false;

		trimExtraViews();
		this.dragIndex = selectedIndex;
		View child = this.getChildAt(this.dragIndex);
		if (child != null) {
			// Centre of the cell, e.g. cell 0 with width 522 and height 652 gives (261, 326); a
			// touch at local (100, 200) gives dragX 161 and dragY 126.
			int centerX = cellOrigin(dragIndex).x + cellWidth / 2;
			int centerY = cellOrigin(dragIndex).y + cellHeight / 2;
			dragX = centerX - touchOffsetX;
			dragY = centerY - touchOffsetY;
			int left = centerX - cellWidth*1/2;
			int top = centerY - cellHeight*1/2;
			int right = left + cellWidth;
			int bottom = top + cellHeight;

			child.layout(left, top, right,
					bottom);

			AnimationUtils localAnimationUtils = new AnimationUtils();
			Animation animation = localAnimationUtils.loadAnimation(context,
					R.anim.group_scale_start);

			// show drag view
			if (this.decorView != null && this.decorView instanceof MainGroupView){
				this.decorView.startDrag(child);
			} else {
				ErrorLogger.logInfo("draggridview", "addMainDragView view fail");
			}

			// set drag view position
			dispatchDragBounds(left, top, right, bottom);
			
			if (this.decorView != null && this.decorView instanceof MainGroupView){
				this.decorView.setAnimation(animation);
			}
			
			// The real child is hidden while the decor shows the floating copy; ACTION_UP makes it
			// visible again.
			child.setVisibility(View.GONE);
			this.invalidate();
		}

		addPending = true;
		return true;
	}

	/**
	 * Takes whatever size the parent offers and measures every child at exactly one cell, keeping
	 * the parent's spec modes.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		this.widthSpec = widthMeasureSpec;
		this.heightSpec = heightMeasureSpec;
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);

		int widthSpec = MeasureSpec.makeMeasureSpec(this.cellWidth,
				MeasureSpec.getMode(widthMeasureSpec));
		int heightSpec = MeasureSpec.makeMeasureSpec(this.cellHeight,
				MeasureSpec.getMode(heightMeasureSpec));
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(widthSpec, heightSpec);
		}

		this.setMeasuredDimension(width, height);
	}

	/**
	 * Returns true only while a drag is active, and then asks ancestors such as the ScrollView not
	 * to intercept the gesture.
	 */
	@Override
	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		switch (paramMotionEvent.getAction() & MotionEvent.ACTION_MASK) {
		default:
			break;
		case MotionEvent.ACTION_DOWN:
			this.touchDownTime = System.currentTimeMillis();
			this.itemClickable = true;
			this.touchOffsetX = (int) paramMotionEvent.getX();
			this.touchOffsetY = (int) paramMotionEvent.getY();
			this.startRawX = (int) paramMotionEvent.getRawX();
			this.startRawY = (int) paramMotionEvent.getRawY();
			this.lastRawX = this.startRawX;
			this.lastRawY = this.startRawY;
			this.dragging = true;
			this.updateHoverCell(this.startRawX, this.startRawY);
			this.handler.removeCallbacks(this.longPressRunnable);
			this.handler.postDelayed(this.longPressRunnable, 200L);
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			this.handler.removeCallbacks(this.longPressRunnable);
			this.hideHoverCovers();
			this.dragging = false;
			
			// Values below -1 from slotIndexAt encode one cell minus 10000, and adding 10000
			// recovers it (e.g. -9997 becomes 3). INDEX_MOVE_OUT (-100000) becomes -90000 and then
			// 0, so a drop above the grid targets slot 0.
			int targetIndex = slotIndexAt((int) paramMotionEvent.getRawX(), (int) paramMotionEvent.getRawY());
			if ((targetIndex != -1)
					&& (targetIndex < this.dataList.size())) {
				if (targetIndex < 0) {
					targetIndex = 10000 + targetIndex;
				}
				if (targetIndex < 0) {
					targetIndex = 90000 + targetIndex;
				}
				if (targetIndex < dataList.size()) {
					int targetItem = this.itemIndexes.get(targetIndex);
					if ((targetItem <= this.dataList.size())
							&& (targetItem >= 0) && (targetIndex != dragIndex)
							&& (dragIndex >= 0)) {

						GetStarListResult.StarInfo fromObj = dataList
								.get(dragIndex);
						// The StarInfo moves from dragIndex to the drop slot, and reorderTo moves
						// the child view the same way, so that data index and child index stay
						// aligned.
						dataList.remove(dragIndex);
						dataList.add(targetIndex, fromObj);
						this.reorderTo(targetIndex);

					}
				}
			} else if ((dragIndex >= 0)
					&& (dragIndex != this.itemIndexes.get(dragIndex))) {
				GetStarListResult.StarInfo fromObj = dataList.get(dragIndex);
				dataList.remove(dragIndex);
				dataList.add(this.targetIndex, fromObj);

				this.reorderTo(this.targetIndex);
				this.animateToSlot(this.targetIndex, (int) paramMotionEvent.getRawX(),
						(int) paramMotionEvent.getRawY());
			} else if (dragIndex >= 0) {
				this.animateToSlot(
						dragIndex,
						(int) paramMotionEvent.getRawX(),
						(int) paramMotionEvent.getRawY());
			}

			// Restores the footer that trimExtraViews removed when the drag began.
			if (addPending) {
				addPending = false;
				addFooterView();
			}

			// 结束的时候让dragIndex内容显示
			if (dragIndex != -1) {
				if (this.getChildAt(dragIndex) != null) {
					this.getChildAt(dragIndex).setVisibility(View.VISIBLE);
				}
				this.decorView.setDragViewVisable(false);
			}

			this.onLayout(true, this.getLeft(), this.getTop(),this.getRight(), this.getBottom());

			// Resets the tentative order to identity and the animated slots to -1 for the next
			// drag.
			itemIndexes.clear();
			originalIndexes.clear();
			for (int i = 0; i < dataList.size(); i++) {
				itemIndexes.add(i);
				originalIndexes.add(-1);
			}
			if (System.currentTimeMillis() - touchDownTime < 200
					&& Math.abs((int) paramMotionEvent.getRawX() + 0) <= 30
					&& Math.abs((int) paramMotionEvent.getRawY() + 0) <= 30) {
				ErrorLogger.logInfo("Tag", "onclick");
				this.itemClickable = true;
				onClick(null);
			}

			// Clears all drag and hover state so the next gesture starts fresh.
			lastRawX = 0;
			lastRawY = -1;
			this.targetIndex = -1;
			dragIndex = -1;
			currentHoverIndex = -1;
			previousHoverIndex = -1;
			skipIndex = -1;

			this.destroyDrawingCache();
			relayoutIfEnabled();
			break;
		case MotionEvent.ACTION_MOVE:
			updateHoverCell((int) paramMotionEvent.getRawX(), (int) paramMotionEvent.getRawY());

			int localX = (int) paramMotionEvent.getX();
			int localY = (int) paramMotionEvent.getY();

			// Movement of 30 px or more since the last reference marks the finger as moving, which
			// blocks retargeting and refreshes the start point at the end of this case.
			if ((Math.abs(this.lastLocalX - localX) >= 30)
					|| (Math.abs(this.lastLocalY - localY) >= 30)) {
				this.lastLocalX = localX;
				this.lastLocalY = localY;
				this.isMoving = true;
				System.currentTimeMillis();
			}else
				this.isMoving = false;

			int nowRawX = (int) paramMotionEvent.getRawX();
			int nowRawY = (int) paramMotionEvent.getRawY();
			boolean moveTriggered = true;
			// A move over 20 px updates the point updateDragPosition reads and re-arms
			// longPressRunnable for another 200 ms.
			if (Math.abs(this.lastRawX - nowRawX) > 20
					|| Math.abs(this.lastRawY - nowRawY) > 20) {
				this.lastRawX = nowRawX;
				this.lastRawY = nowRawY;
			} else {
				moveTriggered = false;
			}
			if (moveTriggered) {
				this.handler.removeCallbacks(this.longPressRunnable);
				this.handler.postDelayed(this.longPressRunnable, 200L);
			}

			this.moveRawX = (int)paramMotionEvent.getRawX();
			this.moveRawY = (int)paramMotionEvent.getRawY();
			
			if (this.dragIndex != -1) {
				int rawX = (int) paramMotionEvent.getRawX();
				int rawY = (int) paramMotionEvent.getRawY();
				
				// update drag position
				int left = rawX + this.dragX - cellWidth*1/2;
				int top = rawY + this.dragY - cellHeight*1/2;
				int right = left + this.cellWidth;
				int bottom = top + this.cellHeight;
				
				this.getChildAt(this.dragIndex).layout(left, top, right, bottom);
				
				this.dispatchDragBounds(left, top, right, bottom);
			} else {
				this.relayoutIfEnabled();
			}
			if (this.isMoving){
				this.startRawX = (int) paramMotionEvent.getRawX();
				this.startRawY = (int) paramMotionEvent.getRawY();
				this.touchOffsetX = (int) paramMotionEvent.getX();
				this.touchOffsetY = (int) paramMotionEvent.getY();
			}
			break;
		}

		if (this.dragIndex != -1)
			requestDisallowInterceptTouchEvent(true);
		
		return this.dragIndex != -1;
	}

	/**
	 * Shows the cover of the cell under the raw point and hides the cover of
	 * the previously hovered cell.
	 */
	private void updateHoverCell(int rawX, int rawY) {
		if (!dragging)
			return;

		int hoverIndex;
		
			this.previousHoverIndex = this.currentHoverIndex;
			this.currentHoverIndex = this.slotIndexAt(rawX, rawY);
			
			if (this.currentHoverIndex < 0 && this.currentHoverIndex != -1){
				this.currentHoverIndex = 10000 + this.currentHoverIndex;
				
				int cuHoverIndex = this.currentHoverIndex;
				int pHoverIndex = this.previousHoverIndex;
				if (pHoverIndex != cuHoverIndex && pHoverIndex>=0 && pHoverIndex<getChildCount())
				{
					hoverIndex = this.previousHoverIndex;
	
					View v = this.getChildAt(hoverIndex);
					if (v != null) {
						ImageView iv = (ImageView) v
								.findViewById(R.id.starItemCoverInvert);
						if (iv != null) {
							iv.setVisibility(View.INVISIBLE);
							this.invalidate();
						}
					}
				}
				
				if (this.currentHoverIndex >= 0 && this.currentHoverIndex < getChildCount()){
					hoverIndex = this.currentHoverIndex;
					if (hoverIndex >= 0 && hoverIndex < this.dataList.size()) {
						View v = this.getChildAt(hoverIndex);
						if (v != null) {
							ImageView iv = (ImageView) v
									.findViewById(R.id.starItemCoverInvert);
							if (iv != null) {
								iv.setVisibility(View.VISIBLE);
								this.invalidate();
							}
						}
					}
				}
			}
	}

	/**
	 * Moves the dragged item's place to the slot under the last touch point and
	 * animates the children that shift because of it. Returns true if the
	 * target slot changed.
	 */
	public final boolean updateDragPosition() {
		boolean changed = false;
		int newTargetIndex = this.slotIndexAt(this.lastRawX, this.lastRawY);

		// A point above the grid retargets to the first slot.
		if (newTargetIndex == INDEX_MOVE_OUT) {
			newTargetIndex = 0;
		}

		// Only non-negative results can retarget, which slotIndexAt returns when the point
		// straddles a cell boundary; a point well inside one cell yields an encoded negative value
		// and changes nothing.
		if ((newTargetIndex >= 0) && (dragIndex != -1)
				&& (targetIndex != newTargetIndex) && (!isMoving)
				&& (newTargetIndex != -1)) {
			this.skipIndex = -1;
			if (!this.isMoving){

				// Moves the dragged item's entry from the previous target slot (or from dragIndex
				// on the first retarget) to the new slot.
				if (this.targetIndex != -1){
					int targetIndex = itemIndexes.get(this.targetIndex);
					itemIndexes.remove(this.targetIndex);
					itemIndexes.add(newTargetIndex, targetIndex);
				}else{
					int targetIndex = itemIndexes.get(this.dragIndex);
					itemIndexes.remove(this.dragIndex);
					itemIndexes.add(newTargetIndex, targetIndex);
				}
				
				int childCount = getChildCount();
				for (int i = 0; i < childCount; i++) {
					if (i == dragIndex)
						continue;

					View v = getChildAt(i);
					int currentIndex = i;

					// Dragging forward shifts cells dragIndex+1..target back one slot; dragging
					// backward shifts target..dragIndex-1 forward one. E.g. dragIndex 1, target 3:
					// children 2 and 3 go to slots 1 and 2.
					if (dragIndex < newTargetIndex
							&& (currentIndex >= dragIndex + 1)
							&& (currentIndex <= newTargetIndex)) {
						currentIndex = i - 1;
					} else if (newTargetIndex < dragIndex
							&& (currentIndex >= newTargetIndex)
							&& (currentIndex < dragIndex)) {
						currentIndex = i + 1;
					}

					// Start from where the child is currently shown, either a slot it was animated
					// to earlier or its own slot.
					int targetIndex = (originalIndexes.get(i) != -1) ? originalIndexes.get(i) : i;
					if (targetIndex == currentIndex){
						continue;
					}
					
					Point from = cellOrigin(targetIndex);
					Point to = cellOrigin(currentIndex);

					// Deltas are relative to the child's real layout position, which stays at its
					// own cell; fill-after holds it visually at the destination until the next
					// layout.
					Point startDelta = new Point(from.x - v.getLeft(), from.y
							- v.getTop());
					Point endDelta = new Point(to.x - v.getLeft(), to.y
							- v.getTop());

					TranslateAnimation anim = new TranslateAnimation(
							Animation.ABSOLUTE, startDelta.x,
							Animation.ABSOLUTE, endDelta.x, Animation.ABSOLUTE,
							startDelta.y, Animation.ABSOLUTE, endDelta.y);
					anim.setDuration(ANIM_DURATION);
					anim.setFillEnabled(true);
					anim.setFillAfter(true);
					anim.setAnimationListener(new NoOpAnimationListener(this));
					v.clearAnimation();
					v.startAnimation(anim);
					
					originalIndexes.set(i, currentIndex);
					
				}
			}
			targetIndex = newTargetIndex;
			changed = true;
		}
		return changed;

	}

	/**
	 * Keeps originalIndexes the same length as the child list.
	 */
	@Override
	public void addView(View v) {
		super.addView(v);
		originalIndexes.add(-1);
	}

	/**
	 * Scrolls the ScrollView when the last drag point is near its bottom edge or top edge, at most
	 * once per second, returning true when a scroll was started.
	 */
	public final boolean autoScroll() {
		ScrollView localScrollView;
		boolean scroll = false;
		if (System.currentTimeMillis() - this.lastScrollTime >= 1000L) {
			this.lastScrollTime = System.currentTimeMillis();
			int localY = this.lastRawY - this.origin[1];
			int yDiff = 0;
			int base;

			if (Math.abs(this.svScroll.getHeight() - localY) < 100) {
				scroll = true;
				localScrollView = this.svScroll;
				// Downward target is one viewport further, capped at parentHeight minus the
				// viewport height; e.g. viewport 1600, scrollY 0, parentHeight 3000 gives target
				// 1400 and step 140.
				yDiff = localScrollView.getScrollY()+localScrollView.getHeight();
				base = this.parentHeight - this.svScroll.getHeight();
				if (yDiff > base) {
					yDiff = base;
				}
				this.scrollStep = ((yDiff - this.svScroll.getScrollY()) / 10);
				this.scrollCount = 0;
				this.handler.post(this.scrollRunnable);
				setReduction();
			} else if ((-50 < localY) && (localY < 100)) {
				scroll = true;
				localScrollView = this.svScroll;
				yDiff = 0;
				// Upward target is one viewport higher, floored at 0, so the step is zero or
				// negative.
				base = localScrollView.getScrollY() -localScrollView.getHeight();	
				if (base < yDiff) {
					base = yDiff;
				}
				this.scrollStep = ((base - this.svScroll.getScrollY()) / 10);
				this.scrollCount = 0;
				this.handler.post(this.scrollRunnable);
				setReduction();
			}
		}
		return scroll;
	}

	/**
	 * Animates the child at slotNumber from the drop point back into its cell; callers pass the
	 * raw event coordinates, and the animation ends at offset 0, the cell's laid-out position.
	 */
	private void animateToSlot(int slotNumber, int localX, int localY) {
		View child = getChildAt(slotNumber);

		Point xy = new Point(localX - cellWidth * 1 / 2 + dragX, localY
				+ dragY);

		int col = slotNumber % columns;
		int row = slotNumber / columns;
		Point target = new Point(col * this.cellWidth, row * this.cellHeight);
		Point delta = new Point(xy.x - target.x, xy.y - target.y);
		TranslateAnimation anim = new TranslateAnimation(delta.x, 0, delta.y, 0);
		anim.setDuration(ANIM_DURATION);
		anim.setFillEnabled(true);
		anim.setFillAfter(true);
		child.clearAnimation();
		child.startAnimation(anim);
	}

	/**
	 * Turns grid-local bounds into the decor's coordinates: vertical bounds gain the scroll offset
	 * and lose origin[1]; horizontal bounds gain origin[0] and the view's x in the window, since
	 * the in-window call overwrites the on-screen location in l.
	 */
	private void dispatchDragBounds(int left, int top, int right, int bottom) {
		int[] l = new int[2];

		getLocationOnScreen(l);
		getLocationInWindow(l);

		int scrollY = this.svScroll.getScrollY();
		top = top + scrollY - this.origin[1];
		bottom = bottom + scrollY - this.origin[1];
		left = left + this.origin[0]+ l[0];
		right = right + this.origin[0] + l[0];

		if (this.decorView != null && this.decorView instanceof MainGroupView){
			this.decorView.layoutDragView(left, top, right, bottom);
		}
	}

	/**
	 * Stops at the first child without the cover view, which also skips the rest of the children
	 * and the invalidate.
	 */
	private void hideHoverCovers() {
		// Hide all ImageView covers shown.
		for (int i = 0; i < getChildCount(); i++) {
			View v = getChildAt(i);
			ImageView iv = (ImageView) v.findViewById(R.id.starItemCoverInvert);
			if (iv == null)
				return;
			iv.setVisibility(View.INVISIBLE);
		}
		this.invalidate();
	}

	/**
	 * 返回相对于ViewGroup在顺序Child的索引
	 * 
	 * @param x 屏幕坐标x（像素）
	 * @param y 屏幕坐标y（像素）
	 * @return 相对于ViewGroup在顺序Child的索引，找不到时返回-1，在网格上方时返回INDEX_MOVE_OUT
	 */
	private int indexAt(int x, int y) {
		int rowAt = rowAt(y);

		if (rowAt == INDEX_MOVE_OUT) {
			return INDEX_MOVE_OUT;
		} else {
			// Finds the column by subtracting whole cell widths, e.g. x 700 with width 522 leaves
			// 178 in the second pass, so col 1; x of 0 or less, or past the last column, leaves
			// -1.
			int col = -1;
			int remainX = x;
			for (int i = 0; remainX > 0 && i < this.columns; i++) {
				//cellWidth 是grid的宽度
				if (remainX < this.cellWidth) {
					col = i;
					break;
				}
				remainX -= this.cellWidth;
			}

			if ((col != -1) && (rowAt != -1)) {
				int index = col + rowAt * this.columns;
				// An index past the last child gives -1; the footer's index is still valid.
				if (index >= getChildCount()) {
					Log.v("draggridview", "index : " + index);
					return -1;
				}

				return index;
			}

			Log.v("draggridview", "x : " + x + " y : " + y);
			Log.v("draggridview", "col : " + col + " row : " + rowAt);
			return -1;
		}
	}

	/**
	 * Get the first layout point (top-left) position of the child slot.
	 */
	private Point cellOrigin(int slotNumber) {
		int col = slotNumber % this.columns;
		int row = slotNumber / this.columns;
		return new Point(col * this.cellWidth, row * this.cellHeight);
	}

	@SuppressLint("WrongCall")
	private void populateGrid() {
		this.heightDirty = true;
		this.originalIndexes.clear();
		this.originalIndexes = null;
		originalIndexes = new ArrayList<Integer>();

		itemIndexes = new ArrayList<Integer>();
		this.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(this.context);

		for (int i = 0; i < this.dataList.size(); ++i) {
			GetStarListResult.StarInfo info = this.dataList.get(i);
			
			ItemViewHolder holder = new ItemViewHolder(this);
			View view = inflater.inflate(R.layout.list_star_item, null);
			holder.root = (RelativeLayout) view
					.findViewById(R.id.layout_star_item);
			holder.icon = (ImageView) view.findViewById(R.id.starItemIcon);
			holder.title = (TextView) view.findViewById(R.id.starItemTitle);
			holder.badge = (ImageView) view.findViewById(R.id.ivDeleteStar);
			
			AppUtils.setViewMargins(holder.root, this.gap, this.gap, this.gap, this.gap);
			view.setTag(holder);
			view.setLayoutParams(this.cellLayoutParams);

			holder.badge.setOnClickListener(new StarClickListener(this, info));

			view.setVisibility(View.VISIBLE);
			view.setWillNotDraw(false);
			setStarCover(holder.icon, info);
			// Title shows the star name, two spaces, then the star id.
			String displayTitle = info.getStarname() + "  " + info.getStarid();
			holder.title.setText(displayTitle);

			if (this.canDelete) {
				holder.badge.setVisibility(View.VISIBLE);
			} else {
				holder.badge.setVisibility(View.GONE);
			}
			view.postInvalidate();
			if (view != null) {
				this.addView(view);
				itemIndexes.add(i);
			}
		}
		addFooterView();

		this.onMeasure(this.widthSpec, this.heightSpec);
	}
	
	  @SuppressLint("WrongCall")
	  private void reorderTo(int targetIndex)
	  {
		    ArrayList localArrayList = new ArrayList();
		    for (int i = 0; i < getChildCount(); i++)
		    {
		      this.getChildAt(i).clearAnimation();
		      localArrayList.add(getChildAt(i));
		    }

		    this.removeAllViews();
		    int maxIndex = -1 + localArrayList.size();
		    if (targetIndex > maxIndex) {
		      targetIndex = maxIndex;
		    }
		    if (this.dragIndex > maxIndex) {
		      this.dragIndex = maxIndex;
		    }

		    while (true)
		    {
		      if (this.dragIndex == targetIndex) {
		    	// Cleared because each addView below appends a fresh -1 per child.
		    	this.originalIndexes.clear();
		        for (int j = 0; j < localArrayList.size(); j++)
		        {
		          ((View)localArrayList.get(j)).setVisibility(View.VISIBLE);
		          this.addView((View)localArrayList.get(j));
		        }

		        onLayout(true, getLeft(), getTop(), getRight(), getBottom());
		        
		        return;
		      }

		      if (targetIndex == localArrayList.size())
		      {
		        localArrayList.add(localArrayList.remove(this.dragIndex));
		        this.dragIndex = targetIndex;
		      }
		      else if (this.dragIndex < targetIndex)
		      {
		        Collections.swap(localArrayList, this.dragIndex, 1 + this.dragIndex);
		        this.dragIndex = (1 + this.dragIndex);
		      }
		      else if (this.dragIndex > targetIndex)
		      {
		        Collections.swap(localArrayList, this.dragIndex, this.dragIndex - 1);
		        this.dragIndex = (-1 + this.dragIndex);
		      }
		    }
		  }

	/**
	 * Removes the first item whose id matches, together with the child at the same index, then
	 * slides each following child from its old slot j + 1 into slot j, either animated or snapped.
	 */
	public final void removeStar(String starId) {
		for (int i = 0; i < dataList.size(); i++) {
			if (dataList.get(i).getStarid().equals(starId)) {
				dataList.remove(i);
				removeViewAt(i);
				String beforeshould = "";
				String noneed = "";
				for (int j = i; j < getChildCount(); j++) {
					beforeshould += " " + j;
					View view = getChildAt(j);
					if (view == null) {
						noneed += " " + j;
						continue;
					}
					Point from = cellOrigin(j + 1);
					Point to = cellOrigin(j);
					if (j == itemIndexes.get(j)
							|| dragIndex == itemIndexes.get(j)
							|| dragIndex > itemIndexes.get(dragIndex)) {
						Point delta = new Point(from.x - to.x, from.y - to.y);
						Point endDelta = new Point(0, 0);

						TranslateAnimation anim = new TranslateAnimation(
								Animation.ABSOLUTE, delta.x, Animation.ABSOLUTE,
								endDelta.x, Animation.ABSOLUTE, delta.y,
								Animation.ABSOLUTE, endDelta.y);
						anim.setDuration(ANIM_DURATION);
						anim.setFillEnabled(true);
						anim.setFillAfter(true);
						// animate here
						anim.setAnimationListener(new AnimationEndListener(this));
						view.clearAnimation();
						view.startAnimation(anim);
					} else {
						noneed += " " + j;
						view.clearAnimation();
						view.layout(to.x, to.y, to.x+this.cellWidth, to.y+this.cellHeight);
					}

				}

				// The item count dropped, so the next layout recomputes the grid height.
				this.heightDirty = true;
				relayoutIfEnabled();
				return;
			}
		}
	}

	/**
	 * Calls onLayout directly with the current bounds instead of requesting a layout pass, so
	 * positions change at once.
	 */
	private void relayoutIfEnabled() {
		if (relayoutEnabled) {
			this.onLayout(true, this.getLeft(), this.getTop(),
					this.getRight(), this.getBottom());
		}
	}

	/**
	 * Returns the slot under the point. A value below -1 is the index of a
	 * single cell under the point minus 10000.
	 */
	private int slotIndexAt(int paramInt1, int paramInt2) {
		int rowAt = rowAt(paramInt2);
		if (rowAt != -1) {
			// Samples a quarter cell left and right of the point; e.g. x 500 with width 522 tests
			// 370 (column 0) and 630 (column 1), a boundary between slots 0 and 1.
			int index1 = indexAt(paramInt1 - this.cellWidth / 4, paramInt2);
			
			int index2 = indexAt(paramInt1 + this.cellWidth / 4, paramInt2);
			
			if ((index1 == INDEX_MOVE_OUT)
					|| (index2 == INDEX_MOVE_OUT)) {
				return INDEX_MOVE_OUT;
			}
			
			if ((index1 == -1) && (index2 == -1))
				return -1;
			if (index1 == index2) {
				return index1 - 10000;
			}
			if ((index2 < 0) && (index1 >= 0))
				index2 = index1 + 1;
			// Adjusts for the dragged cell leaving its slot: with dragIndex 0 the boundary between
			// 0 and 1 gives 0, with dragIndex 3 it gives 1.
			return this.dragIndex < index2 ? index2 - 1 : index2;
		}
		return -1;
	}

	/**
	 * Returns the row at the raw y, -1 if none, or INDEX_MOVE_OUT if y is
	 * above the grid.
	 */
	private int rowAt(int y) {
		int scrollY = this.svScroll.getScrollY();
		// Converts raw y into grid content y by adding the scroll offset and removing the grid's
		// screen origin and the siblings above it.
		y = y + scrollY - origin[1] - parentTopOffset;

		if (y >= 0) {
			int row = -1;
			// E.g. y 700 with cellHeight 652 gives row 1; y exactly 0 gives -1, and there is no
			// upper bound, so indexAt bounds the result by child count.
			for (int i = 0; y > 0; i++) {
				// cellHeight 是grid的高度
				if (y < this.cellHeight) {
					row = i;
					break;
				}
				y -= this.cellHeight;
			}
			return row;
		} else {
			return INDEX_MOVE_OUT;
		}
	}

	public void setCanDelete(boolean canDelete) {
		this.canDelete = canDelete;
	}

	/**
	 * Keeps the caller's list and rebuilds every cell from it.
	 */
	public void setDataList(ArrayList<GetStarListResult.StarInfo> dataList) {
		this.dataList = null;
		this.dataList = dataList;
		populateGrid();
	}

	public void setDecorView(MainGroupView view) {
		this.decorView = view;
	}

	public void setDragable(boolean dragable) {
		this.dragEnabled = dragable;
	}

	public void setDraggedX(int x) {
		dragX = x;
	}

	public void setDraggedXY(int newx, int newy) {
		if (this.dragX == 0)
			dragX = newx;
		if (this.dragY == 0)
			dragY = newy;
	}

	public void setDraggedY(int y) {
		dragY = y;
	}

	public void setGlobalLayoutListener() {
		this.getViewTreeObserver().addOnGlobalLayoutListener(
				new GridLayoutListener(this));
	}

	/**
	 * Rows count the items plus the footer, with a minimum of two rows; e.g. 5 items make 6 cells,
	 * 3 rows, 3 * 652 = 1956 px. The layout params must be MarginLayoutParams.
	 */
	public void setLayoutHeight() {
		int dataSize = dataList.size() + 1;
		int rows = (int) Math.ceil(dataSize / (double) columns);
		int newHeight;
		if (rows == 0) {
			newHeight = cellHeight * 2;
			this.heightDirty = true;
		} else if (rows == 1) {
			newHeight = cellHeight * 2;
		} else {
			newHeight = cellHeight * rows;
		}
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this
				.getLayoutParams();
		params.height = newHeight;
		params.setMargins(gap, gap, gap, gap);
		this.setLayoutParams(params);
		
		if (this.getParent() instanceof LinearLayout){
			this.parentHeight = ((LinearLayout)this.getParent()).getHeight();
		}
	}

	/**
	 * Stores the listener so onClick can apply its own debounce and footer check before
	 * forwarding.
	 */
	@Override
	public void setOnClickListener(View.OnClickListener paramOnClickListener) {
		this.clickListener = paramOnClickListener;
	}

	public void setOnItemClickListener(
			AdapterView.OnItemClickListener paramOnItemClickListener) {
		this.itemClickListener = paramOnItemClickListener;
	}

	public void setOnItemListener(ListStateProvider listener) {
		this.itemListener = listener;
	}

	/**
	 * The relayout runs before skipIndex is cleared, so that layout still skips that child.
	 */
	public void setReduction() {
		relayoutIfEnabled();
		skipIndex = -1;
	}

	/**
	 * Loads the StarInfo's getHeadlogol URL into the cover through the shared image loader.
	 */
	public void setStarCover(ImageView cover, GetStarListResult.StarInfo info) {
		String uri = info.getHeadlogol();
		ImageLoaderHelper.getInstance().displayWithSize(cover, uri, 0, 0);
	}

	/**
	 * Must be set before any touch or layout that hit-tests, since rowAt, dispatchDragBounds and
	 * autoScroll read it.
	 */
	public void setSvScroll(ScrollView scrollView) {
		this.svScroll = scrollView;
	}
}
