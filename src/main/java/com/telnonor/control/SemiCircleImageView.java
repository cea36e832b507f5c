/*
 * Draws the image through a capsule-shaped clip that is rebuilt on every onDraw from the current
 * size, using half the height as the corner radius. When setNeedFrame(true) has been called, it
 * then strokes a white outline of the same shape just inside the edge. The clip is saved and
 * restored around the image only, so the outline is never cut by it.
 */
package com.telnonor.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image clipped to a capsule: a rectangle whose left and right ends are half circles. With the
 * frame on, a white outline is drawn along the edge (a paused danmu item shows it).
 */
public class SemiCircleImageView extends ImageView {
	private boolean needFrame = false;
	private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path clipPath = new Path();
	private final RectF rect = new RectF();

	public SemiCircleImageView(Context context) {
		super(context);
		init();
	}

	public SemiCircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SemiCircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setColor(Color.WHITE);
		// Stroke width is 2 dp, e.g. 4 px at density 2.
		framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
	}

	/**
	 * The new value is read at the next onDraw; nothing is redrawn here.
	 */
	public void setNeedFrame(boolean needFrame) {
		this.needFrame = needFrame;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		rect.set(0, 0, getWidth(), getHeight());
		// E.g. a 300x60 view gets radius 30, so both ends are exact half circles.
		float radius = getHeight() / 2f;
		clipPath.reset();
		clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		canvas.restore();
		if (needFrame) {
			// Inset by half the stroke so the whole line stays inside the view.
			float inset = framePaint.getStrokeWidth() / 2f;
			// rect is set again at the start of each onDraw, so shrinking it here does not build
			// up from one draw to the next.
			rect.inset(inset, inset);
			canvas.drawRoundRect(rect, radius - inset, radius - inset, framePaint);
		}
	}
}
