/*
 * Resizes the ImageView and TextView children of a LinearLayout header as it is scrolled or
 * translated vertically. scrollTo and setTranslationY pass the y offset to applyScrollOffset
 * before running their normal behavior. applyScrollOffset finds the first PagerSlidingTabStrip
 * child's height and computes a size of offset + header height - strip height. Each ImageView
 * becomes a square with sides half that size and moves up by the offset. Each TextView gets half
 * that height, a bottom margin equal to the strip height, and text one twentieth of the size.
 */
package com.telnonor.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PagerSlidingHeaderView extends LinearLayout {
	public PagerSlidingHeaderView(Context paramContext) {
		super(paramContext);
	}

	public PagerSlidingHeaderView(Context paramContext,
			AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
	}

	public PagerSlidingHeaderView(Context paramContext,
			AttributeSet paramAttributeSet, int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);
	}

	private void applyScrollOffset(int paramInt) {
		int i = 0;
		int k;
		// Height of the first tab strip child, or -1 when there is none
		while (true) {
			if (i >= getChildCount()) {
				k = -1;
				break;
			}
			View localView = getChildAt(i);
			if ((localView instanceof PagerSlidingTabStrip)) {
				k = localView.getHeight();
				break;
			}
			i++;
		}
		// A strip of height 0 skips all resizing, while having no strip at all counts as a strip
		// height of 0.
		if (k != 0) {
			if (k == -1)
				k = 0;
			for (int m = 0; m < getChildCount(); m++) {
				View localView = getChildAt(m);
				if (localView != null) {
					if ((localView instanceof ImageView)) {
						// Example: header height 400, strip height 100 and offset -100 give z =
						// 200, a 100 by 100 image with top margin 100, and a TextView 100 high
						// with text size 10.
						int z = paramInt + getHeight() - k;
						// Returning here also skips every remaining child.
						if (getHeight() <= 0 || z <= 0) {
							return;
						}
						ViewGroup.LayoutParams localLayoutParams = localView
								.getLayoutParams();
						localLayoutParams.width = (z / 2);
						localLayoutParams.height = (z / 2);
						localView.setLayoutParams(localLayoutParams);
						setMargins(localView, 0, -paramInt, 0, 0);
					} else if ((localView instanceof TextView)) {
						int n = paramInt + getHeight() - k;
						if (getHeight() == 0 || n == 0) {
							return;
						}
						ViewGroup.LayoutParams localLayoutParams = localView
								.getLayoutParams();
						localLayoutParams.height = (n / 2);
						localView.setLayoutParams(localLayoutParams);
						setMargins(localView, 0, 0, 0, k);
						((TextView) localView).setTextSize(n / 20);
					}
				}
			}
		}
	}

	@Override
	public void scrollTo(int paramInt1, int paramInt2) {
		applyScrollOffset(paramInt2);
		super.scrollTo(paramInt1, paramInt2);
	}

	/**
	 * Views whose layout params are not MarginLayoutParams are left unchanged.
	 */
	public void setMargins(View paramView, int paramInt1, int paramInt2,
			int paramInt3, int paramInt4) {
		if ((paramView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
			((ViewGroup.MarginLayoutParams) paramView.getLayoutParams())
					.setMargins(paramInt1, paramInt2, paramInt3, paramInt4);
			paramView.requestLayout();
		}
	}

	@Override
	public void setTranslationY(float paramFloat) {
		applyScrollOffset((int) paramFloat);
		super.setTranslationY(paramFloat);
	}
}
