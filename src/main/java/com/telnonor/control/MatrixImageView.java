/*
 * Shows an image that the companion touch and gesture listeners can pan and zoom through a matrix.
 * The constructor gives the touch listener to the view and also builds a GestureDetector that
 * wraps the same listener. Those listeners reach the detector, matrix and content size through the
 * static accessors. setImageBitmap copies the fit-center image matrix and derives the content size
 * in image units from it.
 */
package com.telnonor.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.widget.ImageView;

import unnamed.MatrixGestureListener;
import unnamed.MatrixTouchListener;

public class MatrixImageView extends ImageView {
	private float contentHeight;
	private float contentWidth;
	private GestureDetector gestureDetector;
	private Matrix imageMatrix = new Matrix();

	public MatrixImageView(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
		MatrixTouchListener localMatrixTouchListener = new MatrixTouchListener(this);
		setOnTouchListener(localMatrixTouchListener);
		this.gestureDetector = new GestureDetector(getContext(),
				new MatrixGestureListener(this, localMatrixTouchListener));
		setBackgroundColor(-16777216);
		setScaleType(ScaleType.FIT_CENTER);
	}

	/**
	 * Static accessors taking the view as an argument let the listener classes read these private
	 * fields.
	 */
	public static GestureDetector getGestureDetector(
			MatrixImageView paramMatrixImageView) {
		return paramMatrixImageView.gestureDetector;
	}

	public static Matrix getDisplayMatrix(MatrixImageView paramMatrixImageView) {
		return paramMatrixImageView.imageMatrix;
	}

	public static float getContentHeight(MatrixImageView paramMatrixImageView) {
		return paramMatrixImageView.contentHeight;
	}

	public static float getContentWidth(MatrixImageView paramMatrixImageView) {
		return paramMatrixImageView.contentWidth;
	}

	@Override
	public void setImageBitmap(Bitmap paramBitmap) {
		super.setImageBitmap(paramBitmap);
		// Copies the values of the view's current matrix into this view's own matrix.
		this.imageMatrix.set(getImageMatrix());
		float[] arrayOfFloat = new float[9];
		this.imageMatrix.getValues(arrayOfFloat);
		// Example: a 1080 by 1920 view with scale 0.5 and y translation 400 gives a content width
		// of 2160 and a content height of (1920 - 800) / 0.5 = 2240. Before layout the width and
		// height are zero.
		this.contentWidth = (getWidth() / arrayOfFloat[Matrix.MSCALE_X]);
		this.contentHeight = (getHeight() - 2.0F * arrayOfFloat[Matrix.MTRANS_Y])
				/ arrayOfFloat[Matrix.MSCALE_Y];
	}
}
