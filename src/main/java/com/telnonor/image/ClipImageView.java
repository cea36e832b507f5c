/*
 * Draws the picture center-cropped, then shades the whole view except a centred square and
 * outlines that square in white. The square's side is the shorter side of the view less 20 dp at
 * each end, recomputed on every draw.
 */
package com.telnonor.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image under a clipping frame: the picture fills the view, and everything outside a centred
 * square (as wide as the view, less a margin) is shaded, showing the part that would be kept.
 */
public class ClipImageView extends ImageView {
	private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path maskPath = new Path();
	private final int margin;

	public ClipImageView(Context context) {
		this(context, null);
	}

	public ClipImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.CENTER_CROP);
		maskPaint.setColor(0x99000000);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setColor(Color.WHITE);
		framePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
		margin = (int) (20 * getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();
		// E.g. 1080x1920 at density 3 gives margin 60, side 960, and the square at left 60, top
		// 480.
		int side = Math.min(width, height) - margin * 2;
		// A view no bigger than twice the margin gets neither shade nor frame.
		if (side <= 0) {
			return;
		}
		float left = (width - side) / 2f;
		float top = (height - side) / 2f;
		// The frame is cut out of the shade with the even-odd rule.
		maskPath.reset();
		maskPath.setFillType(Path.FillType.EVEN_ODD);
		maskPath.addRect(0, 0, width, height, Path.Direction.CW);
		// Under the even-odd rule, the area covered by both rectangles is left unfilled, and that
		// area is the clear window.
		maskPath.addRect(left, top, left + side, top + side, Path.Direction.CW);
		canvas.drawPath(maskPath, maskPaint);
		canvas.drawRect(left, top, left + side, top + side, framePaint);
	}
}
