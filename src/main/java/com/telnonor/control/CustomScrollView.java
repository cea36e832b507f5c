package com.telnonor.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import unnamed.OnBoundsChangedListener;
import unnamed.ScrollEndListener;

/**
 * ScrollView that reports every scroll change, and tells when its content has been scrolled to
 * the bottom (to load the next page).
 */
public class CustomScrollView extends ScrollView {
	private OnBoundsChangedListener scrollViewListener = null;
	private ScrollEndListener onScrollListener = null;

	public CustomScrollView(Context context) {
		super(context);
	}

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setScrollViewListener(OnBoundsChangedListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	public void setOnScrollListener(ScrollEndListener onScrollListener) {
		this.onScrollListener = onScrollListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollViewListener != null) {
			scrollViewListener.onBoundsChanged(l, t, oldl, oldt);
		}
		// The end is reached when the bottom of the only child meets the bottom of the view, e.g.
		// child 2000 high, view 800 high and scrollY 1200. Only a downward move reports it.
		if (onScrollListener != null && t > oldt && getChildCount() > 0) {
			View child = getChildAt(0);
			if (child.getBottom() - (getHeight() + t) <= 0) {
				onScrollListener.onScrollEnd();
			}
		}
	}
}
