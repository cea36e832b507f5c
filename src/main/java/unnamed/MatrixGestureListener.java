/*
 * Splits taps on a MatrixImageView: a double tap goes to MatrixTouchListener.onDoubleClick, and a
 * single tap becomes a view click only once the detector has ruled out a second tap.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.telnonor.control.MatrixImageView;

/**
 * Gestures of a MatrixImageView: a double tap zooms through the touch listener, a single tap is a
 * click of the view.
 */
public final class MatrixGestureListener extends GestureDetector.SimpleOnGestureListener {
	private MatrixImageView view;
	private MatrixTouchListener touchListener;

	public MatrixGestureListener(MatrixImageView view, MatrixTouchListener touchListener) {
		this.view = view;
		this.touchListener = touchListener;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Claims the gesture so the detector sees the taps that follow.
		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		touchListener.onDoubleClick();
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		// The result of performClick is returned, so the tap counts as handled only when the view
		// has a click listener.
		return view.performClick();
	}
}
