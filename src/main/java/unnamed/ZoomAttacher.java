/*
 * Attaches touch handling to an ImageView and drives its image matrix. The view's matrix is always
 * baseMatrix (fit and centre) followed by suppMatrix (user zoom and pan), composed in apply.
 * Touches go to the scale detector first, and to the gesture detector only while no pinch is
 * running. Each gesture edits suppMatrix and calls apply, which first pulls the image back within
 * bounds. A change in the view's size calls update, which resets the zoom.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 给ImageView加上双指缩放、拖动、双击缩放和单击回调。图片先按控件大小居中适配，
 * 缩放范围为适配大小的1到3倍。
 */
public final class ZoomAttacher extends GestureDetector.SimpleOnGestureListener implements
		View.OnTouchListener, View.OnLayoutChangeListener, ScaleGestureDetector.OnScaleGestureListener {
	/**
	 * The scales are relative to the fitted size, since they are read from suppMatrix alone.
	 */
	private static final float MIN_SCALE = 1.0f;
	private static final float MID_SCALE = 2.0f;
	private static final float MAX_SCALE = 3.0f;

	private ImageView imageView;
	private GestureDetector gestureDetector;
	private ScaleGestureDetector scaleDetector;
	private View.OnClickListener tapListener;

	private final Matrix baseMatrix = new Matrix(); // 居中适配
	private final Matrix suppMatrix = new Matrix(); // 用户的缩放和拖动
	private final Matrix drawMatrix = new Matrix();
	/**
	 * Scratch storage reused by getScale and checkBounds, so no arrays or rectangles are allocated
	 * per touch event.
	 */
	private final float[] values = new float[9];
	private final RectF rect = new RectF();

	public ZoomAttacher(ImageView imageView) {
		this.imageView = imageView;
		// MATRIX scale type is required, or the view would ignore setImageMatrix.
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		imageView.setOnTouchListener(this);
		imageView.addOnLayoutChangeListener(this);
		gestureDetector = new GestureDetector(imageView.getContext(), this);
		// Registering the double-tap listener makes onSingleTapConfirmed wait until a second tap
		// has been ruled out.
		gestureDetector.setOnDoubleTapListener(this);
		scaleDetector = new ScaleGestureDetector(imageView.getContext(), this);
	}

	public final void setOnTapListener(View.OnClickListener listener) {
		this.tapListener = listener;
	}

	/**
	 * 图片或控件大小改变后调用：重新计算适配矩阵并还原缩放
	 */
	public final void update() {
		Drawable d = imageView.getDrawable();
		int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
		int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
		// Both matrices are reset first, so an empty drawable or an unmeasured view leaves an
		// identity transform and any earlier zoom is dropped.
		baseMatrix.reset();
		suppMatrix.reset();
		if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && viewWidth > 0 && viewHeight > 0) {
			RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			RectF dst = new RectF(0, 0, viewWidth, viewHeight);
			// CENTER scales uniformly to fit: a 2000x1000 image in a 1000x1000 area is scaled by
			// 0.5 and shifted down 250 to centre it.
			baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
		}
		apply();
	}

	private float getScale() {
		// Only MSCALE_X is read; it equals the zoom while suppMatrix holds only uniform scales and
		// translations.
		suppMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	/**
	 * 限制拖动范围：图片比控件小时居中，比控件大时不露出空白
	 */
	private void checkBounds() {
		Drawable d = imageView.getDrawable();
		if (d == null) {
			return;
		}
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		drawMatrix.mapRect(rect);
		int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
		int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
		float dx = 0, dy = 0;
		// With a 1000-wide area, a 600-wide image at left 100 moves by (1000-600)/2-100 = 100 to
		// sit centred, while a 1500-wide image at left 50 moves by -50 so no gap shows on the
		// left.
		if (rect.width() <= viewWidth) {
			dx = (viewWidth - rect.width()) / 2 - rect.left;
		} else if (rect.left > 0) {
			dx = -rect.left;
		} else if (rect.right < viewWidth) {
			dx = viewWidth - rect.right;
		}
		if (rect.height() <= viewHeight) {
			dy = (viewHeight - rect.height()) / 2 - rect.top;
		} else if (rect.top > 0) {
			dy = -rect.top;
		} else if (rect.bottom < viewHeight) {
			dy = viewHeight - rect.bottom;
		}
		suppMatrix.postTranslate(dx, dy);
	}

	private void apply() {
		// Bounds are corrected inside suppMatrix before composing, so the matrix handed to the
		// view is already clamped.
		checkBounds();
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		imageView.setImageMatrix(drawMatrix);
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (imageView.getDrawable() == null) {
			return false;
		}
		scaleDetector.onTouchEvent(event);
		// While a pinch is in progress the gesture detector gets no events, so the pinch does not
		// also pan or count as a tap.
		if (!scaleDetector.isInProgress()) {
			gestureDetector.onTouchEvent(event);
		}
		// Returning true claims every event once a drawable is present; taps reach callers only
		// through tapListener.
		return true;
	}

	@Override
	public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
			int oldTop, int oldRight, int oldBottom) {
		// Only a change of width or height triggers update; a move that keeps the same size keeps
		// the current zoom.
		if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
			update();
		}
	}

	@Override
	public final boolean onDown(MotionEvent e) {
		// onDown must return true for the detector to report the scroll and tap events that
		// follow.
		return true;
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// The detector reports the distance from the current point back to the previous one, so it
		// is negated to make the image follow the finger.
		suppMatrix.postTranslate(-distanceX, -distanceY);
		apply();
		return true;
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent e) {
		if (tapListener != null) {
			tapListener.onClick(imageView);
		}
		return true;
	}

	@Override
	public final boolean onDoubleTap(MotionEvent e) {
		// 双击：未放大时放大到2倍，否则还原
		float scale = getScale();
		// From scale 1 the factor is 2/1 = 2 around the tapped point; from 2.5 it is 1/2.5 = 0.4,
		// back to the fitted size.
		float target = scale < MID_SCALE ? MID_SCALE : MIN_SCALE;
		suppMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
		apply();
		return true;
	}

	@Override
	public final boolean onScale(ScaleGestureDetector detector) {
		float scale = getScale();
		float factor = detector.getScaleFactor();
		// The factor is clamped so the product stays within 1 to 3: at scale 2.8 a factor of 1.2
		// would give 3.36, so it becomes 3/2.8, about 1.07.
		if (scale * factor < MIN_SCALE) {
			factor = MIN_SCALE / scale;
		} else if (scale * factor > MAX_SCALE) {
			factor = MAX_SCALE / scale;
		}
		suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
		apply();
		return true;
	}

	@Override
	public final boolean onScaleBegin(ScaleGestureDetector detector) {
		// Returning true lets the detector go on to deliver onScale calls for this pinch.
		return true;
	}

	@Override
	public final void onScaleEnd(ScaleGestureDetector detector) {
	}
}
