/*
 * Turns touches on a MatrixImageView into image-matrix changes. ACTION_DOWN switches the view to
 * matrix scaling and snapshots its matrix and the touch point. A second finger far enough away
 * switches to zoom. Each move builds a new matrix from that snapshot, so moves never stack on one
 * another. Drag, zoom and double tap all take the fitted scale from the view's display matrix, and
 * every event also goes to the view's gesture detector, whose answer onTouch returns.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.telnonor.control.MatrixImageView;

/**
 * Drag and pinch zoom for a MatrixImageView. The scale stays between the fitted size and four
 * times it; at the fitted size the picture can't be dragged. A double tap toggles between the
 * fitted size and twice it.
 */
public final class MatrixTouchListener implements View.OnTouchListener {
	private static final int MODE_NONE = 0;
	private static final int MODE_DRAG = 1;
	private static final int MODE_ZOOM = 2;
	private static final float MAX_SCALE = 4f;
	private static final float DOUBLE_CLICK_SCALE = 2f;

	private MatrixImageView view;
	/**
	 * Set on ACTION_DOWN or when a wide enough second finger lands, and cleared when any finger
	 * lifts or the gesture is cancelled; a move in MODE_NONE changes nothing.
	 */
	private int mode = MODE_NONE;
	/**
	 * Matrix at the start of the current gesture; drag and zoom copy it, so each move is measured
	 * from the gesture start and not from the previous move.
	 */
	private final Matrix currentMatrix = new Matrix();
	private final PointF startPoint = new PointF();
	/**
	 * Finger spacing when the second finger went down; zoom divides the current spacing by it.
	 */
	private float startDistance;

	public MatrixTouchListener(MatrixImageView view) {
		this.view = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mode = MODE_DRAG;
				// The image matrix only shows while the scale type is MATRIX, so this comes before
				// any setImageMatrix in the gesture.
				view.setScaleType(ImageView.ScaleType.MATRIX);
				currentMatrix.set(view.getImageMatrix());
				startPoint.set(event.getX(), event.getY());
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				startDistance = distance(event);
				// Fingers 10 pixels apart or less don't start a zoom, and the mode stays as it
				// was.
				if (startDistance > 10f) {
					mode = MODE_ZOOM;
					currentMatrix.set(view.getImageMatrix());
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (mode == MODE_DRAG) {
					drag(event);
				} else if (mode == MODE_ZOOM) {
					zoom(event);
				}
				break;
			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				mode = MODE_NONE;
				break;
		}
		// Whether the view keeps receiving this gesture's events depends on the gesture detector's
		// answer, not on the handling above.
		return MatrixImageView.getGestureDetector(view).onTouchEvent(event);
	}

	private void drag(MotionEvent event) {
		float scale = getScale(currentMatrix);
		if (scale <= fitScale()) {
			return;
		}
		Matrix matrix = new Matrix(currentMatrix);
		float[] values = new float[9];
		matrix.getValues(values);
		float dx = clampOffset(event.getX() - startPoint.x, values[Matrix.MTRANS_X],
				MatrixImageView.getContentWidth(view) * scale, view.getWidth());
		float dy = clampOffset(event.getY() - startPoint.y, values[Matrix.MTRANS_Y],
				MatrixImageView.getContentHeight(view) * scale, view.getHeight());
		matrix.postTranslate(dx, dy);
		view.setImageMatrix(matrix);
	}

	/**
	 * Limits a move so the picture's edge doesn't come inside the view; a picture smaller than
	 * the view on that axis doesn't move on it.
	 */
	private static float clampOffset(float offset, float translate, float contentSize, float viewSize) {
		if (contentSize <= viewSize) {
			return 0;
		}
		// Example with a view of 1000 and content of 1500 at translate -200: an offset of 300 aims
		// at 100 and returns 200, putting the edge at 0; an offset of -500 aims at -700 and
		// returns -300, stopping at -500.
		float target = translate + offset;
		if (target > 0) {
			return -translate;
		}
		if (target < viewSize - contentSize) {
			return viewSize - contentSize - translate;
		}
		return offset;
	}

	private void zoom(MotionEvent event) {
		float endDistance = distance(event);
		if (endDistance <= 10f) {
			return;
		}
		// Example: fingers going from 100 to 250 apart give 2.5; with fit 0.5 and a snapshot scale
		// of 1.0, 2.5 passes the cap of 2.0, so the factor becomes 2.0.
		float factor = endDistance / startDistance;
		float scale = getScale(currentMatrix);
		float fit = fitScale();
		// Keeps the resulting scale within [fit, fit * MAX_SCALE].
		if (scale * factor < fit) {
			factor = fit / scale;
		} else if (scale * factor > fit * MAX_SCALE) {
			factor = fit * MAX_SCALE / scale;
		}
		Matrix matrix = new Matrix(currentMatrix);
		// Scales about the view's centre, not the fingers' midpoint.
		matrix.postScale(factor, factor, view.getWidth() / 2f, view.getHeight() / 2f);
		view.setImageMatrix(matrix);
	}

	/**
	 * Double tap: back to the fitted picture when zoomed in, otherwise zoom to twice the fitted
	 * size around the view's centre.
	 */
	public final void onDoubleClick() {
		view.setScaleType(ImageView.ScaleType.MATRIX);
		float scale = getScale(view.getImageMatrix());
		// Any scale above the fit resets to the display matrix, which also drops any drag offset;
		// at exactly the fit, say 0.5, the picture goes to 1.0.
		if (scale > fitScale()) {
			view.setImageMatrix(MatrixImageView.getDisplayMatrix(view));
		} else {
			Matrix matrix = new Matrix(MatrixImageView.getDisplayMatrix(view));
			matrix.postScale(DOUBLE_CLICK_SCALE, DOUBLE_CLICK_SCALE, view.getWidth() / 2f, view.getHeight() / 2f);
			view.setImageMatrix(matrix);
		}
	}

	private float fitScale() {
		return getScale(MatrixImageView.getDisplayMatrix(view));
	}

	/**
	 * Only MSCALE_X is read; zoom and double tap here always scale both axes by one factor.
	 */
	private static float getScale(Matrix matrix) {
		float[] values = new float[9];
		matrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	/**
	 * Pointers are taken by index 0 and 1, so with three fingers only the first two count.
	 */
	private static float distance(MotionEvent event) {
		float dx = event.getX(1) - event.getX(0);
		float dy = event.getY(1) - event.getY(0);
		return (float) Math.sqrt(dx * dx + dy * dy);
	}
}
