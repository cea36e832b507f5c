package com.telnonor.control;

import android.content.Context;
import android.widget.ImageView;

/**
 * The floating copy of a dragged item that MainGroupView lays out under the finger. It is placed
 * with layout() directly, so it keeps the bounds it is given instead of its measured size.
 */
public class DragImageView extends ImageView {

	public DragImageView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MainGroupView passes plain pixel sizes rather than measure specs.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
	}
}
