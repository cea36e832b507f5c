/*
 * Shows a floating bitmap copy of a child view while that view is dragged inside this
 * LinearLayout. startDrag snapshots the view into a DragImageView, which is added as an extra
 * child, hides the original, and places the copy over the original's bounds. After that, onLayout
 * keeps the copy at the dragged view's window position, minus this group's window y stored in
 * location. setDragViewVisable(false) removes the copy and clears the field, so the next startDrag
 * builds a new one. The alpha and animation helpers act only while a copy exists.
 */
package com.telnonor.control;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class MainGroupView extends LinearLayout {
	private int dragWidth;
	private int dragHeight;
	/**
	 * This group's window coordinates as [x, y], filled by refreshLocation; onLayout subtracts the
	 * y value from the dragged view's window y.
	 */
	private int[] location;
	/**
	 * The view last passed to startDrag, kept so onLayout can follow its position.
	 */
	private View dragView;
	private int childIndex = 0;
	/**
	 * Null until the first startDrag, and null again after setDragViewVisable(false) removes the
	 * copy.
	 */
	private DragImageView dragImageView;

	public MainGroupView(Context paramContext) {
		super(paramContext);
		new Handler();
		this.childIndex = 0;
		this.location = new int[2];
		setWillNotDraw(false);
		getChildCount();
	}

	public MainGroupView(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
		new Handler();
		this.childIndex = 0;
		this.location = new int[2];
		refreshLocation();
		setWillNotDraw(false);
		setChildrenDrawingOrderEnabled(true);
		// The cast requires an Activity context, so inflating this view with any other Context
		// throws ClassCastException.
		DisplayMetrics localDisplayMetrics = new DisplayMetrics();
		((Activity) paramContext).getWindowManager().getDefaultDisplay()
				.getMetrics(localDisplayMetrics);
		int i = localDisplayMetrics.heightPixels;
		getChildCount();
	}

	@SuppressLint({ "NewApi" })
	public MainGroupView(Context paramContext, AttributeSet paramAttributeSet,
			int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);
		new Handler();
		this.childIndex = 0;
		this.location = new int[2];
		setWillNotDraw(false);
		refreshLocation();
		setChildrenDrawingOrderEnabled(true);
		getChildCount();
	}

	/**
	 * Stores this group's window coordinates in location once the child loop ends; startDrag calls
	 * it before it computes the copy's bounds.
	 */
	private void refreshLocation() {
		int i = 0;
		while (true) {
			if (i >= getChildCount()) {
				getLocationInWindow(this.location);
				return;
			}
			if ((getChildAt(i) instanceof RelativeLayout)) {
				RelativeLayout localRelativeLayout = (RelativeLayout) getChildAt(i);
			}
			i += 1;
		}
	}

	/**
	 * Makes the copy visible, records its size from the bounds (10, 20, 110, 70 gives 100 by 50)
	 * and places it; dragImageView must be non-null, which startDrag ensures before calling.
	 */
	public final void layoutDragView(int paramInt1, int paramInt2,
			int paramInt3, int paramInt4) {
		setDragViewVisable(true);
		this.dragWidth = (paramInt3 - paramInt1);
		this.dragHeight = (paramInt4 - paramInt2);
		this.dragImageView.destroyDrawingCache();
		this.dragImageView.setDrawingCacheEnabled(false);
		this.dragImageView.layout(paramInt1, paramInt2, paramInt3, paramInt4);
	}

	public final void startDrag(View paramView) {
		refreshLocation();
		this.dragView = paramView;
		refreshLocation();
		int n = paramView.getTop();
		int k = paramView.getLeft();
		int m = paramView.getRight();
		int j = paramView.getBottom();
		ViewParent localViewParent = paramView.getParent();
		int i;
		int i1;
		int i4;
		int i2;
		// The child's edges are relative to its parent, so the parent's edges are added to them; a
		// parent that is not a ViewGroup adds zero.
		if ((localViewParent instanceof ViewGroup)) {
			i = ((ViewGroup) localViewParent).getTop();
			i1 = ((ViewGroup) localViewParent).getLeft();
			i4 = ((ViewGroup) localViewParent).getRight();
			i2 = ((ViewGroup) localViewParent).getBottom();
		} else {
			i2 = 0;
			i4 = 0;
			i1 = 0;
			i = 0;
		}
		// The copy is created lazily and appended as the last child, so it draws above the other
		// children.
		if (this.dragImageView == null) {
			this.dragImageView = new DragImageView(getContext());
			addView(this.dragImageView);
		}
		this.dragWidth = (m + i4 - (k + i1));
		this.dragHeight = (j + i2 - (k + i1));
		// Snapshot the dragged view into the floating drag image and hide the original
		paramView.setDrawingCacheEnabled(true);
		Bitmap localBitmap = Bitmap.createBitmap(paramView.getDrawingCache());
		paramView.destroyDrawingCache();
		paramView.setDrawingCacheEnabled(false);
		paramView.setVisibility(View.GONE);
		this.dragView.setVisibility(View.GONE);
		this.dragImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		this.dragImageView.setImageBitmap(localBitmap);
		this.dragImageView.measure(this.dragWidth, this.dragHeight);
		// Left and top are the child's left and top plus the parent's; right and bottom add the
		// parent's right and bottom to the child's.
		layoutDragView(k + i1, n + i, i4 + m, i2 + j);
	}

	/**
	 * After normal layout, the copy is placed again at the dragged view's window position; for
	 * example, a window position of (40, 300), location y 100, dragWidth 80 and dragHeight 60 give
	 * layout(40, 200, 120, 260).
	 */
	@Override
	@SuppressLint({ "DrawAllocation" })
	protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2,
			int paramInt3, int paramInt4) {
		int i = 2;
		super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3, paramInt4);
		if ((this.dragImageView != null) && (this.dragView != null)) {
			View localView = this.dragView;
			int[] arrayOfInt = new int[i];
			localView.getLocationOnScreen(arrayOfInt);
			// This overwrites the screen coordinates from the line above, so only window
			// coordinates are used.
			localView.getLocationInWindow(arrayOfInt);
			dragImageView.layout(arrayOfInt[0], arrayOfInt[(i - 1)]
					- this.location[(i - 1)], arrayOfInt[0] + this.dragWidth,
					arrayOfInt[(i - 1)] + this.dragHeight
							- this.location[(i - 1)]);
		}
	}

	/**
	 * Animates only the drag copy, not this group, and does nothing when no copy exists.
	 */
	@Override
	public void setAnimation(Animation paramAnimation) {
		if (this.dragImageView != null) {
			this.dragImageView.clearAnimation();
			this.dragImageView.startAnimation(paramAnimation);
		}
	}

	/**
	 * The second call overrides the first, so the copy ends at 0.6 alpha.
	 */
	public void setDragViewAlpha() {
		if (this.dragImageView != null) {
			this.dragImageView.setAlpha(1.0F);
			this.dragImageView.setAlpha(0.6F);
		}
	}

	public void setDragViewNoAlpha() {
		if (this.dragImageView != null)
			this.dragImageView.setAlpha(1.0F);
	}

	/**
	 * With false, this hides the copy, stops its animation, removes the first DragImageView child
	 * and drops the reference. With true, it shows a hidden copy again. Hiding a copy that is
	 * already GONE leaves the field set.
	 */
	public void setDragViewVisable(boolean paramBoolean) {
		int i = 0;
		if (!paramBoolean) {
			if ((this.dragImageView != null)
					&& (this.dragImageView.getVisibility() != View.GONE)) {
				this.dragImageView.setVisibility(View.GONE);
				this.dragImageView.clearAnimation();
				for (; i < getChildCount(); i++) {
					if (getChildAt(i) instanceof DragImageView) {
						removeViewAt(i);
						break;
					}
				}
				this.dragImageView = null;
				return;
			}
		} else {
			if ((this.dragImageView != null)
					&& (this.dragImageView.getVisibility() == View.GONE))
				this.dragImageView.setVisibility(View.VISIBLE);
		}
	}
}
