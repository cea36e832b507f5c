/*
 * Horizontal LinearLayout that centres one white 16 sp TextView and takes clicks as a whole.
 * Callers set the label through the public textView field.
 */
package com.telnonor.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Clickable bar at the bottom of a campaign page: one centred label (e.g. "抽奖") that the page
 * sets through textView. The whole bar takes the click.
 */
public class BottomClickView extends LinearLayout {
	public TextView textView;

	public BottomClickView(Context context) {
		super(context);
		init(context);
	}

	public BottomClickView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		// A plain LinearLayout is not clickable, so without this the bar would not take clicks
		// itself.
		setClickable(true);
		textView = new TextView(context);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		textView.setTextColor(Color.WHITE);
		textView.setGravity(Gravity.CENTER);
		addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}
}
