/*
 * Clips a drawable to a mask bitmap supplied by subclasses, and can draw a frame on top of it.
 * onDraw draws the drawable into an offscreen layer and composites the mask with DST_IN, so the
 * drawable stays only where the mask has alpha. It then restores the layer and calls drawFrame
 * when needFrame is set. The mask is built on the first draw and rebuilt whenever it has been
 * recycled. Frame settings come from the MaskedImage styleable and can be changed later with the
 * setters.
 */
package com.telnonor.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mivarix.wofansclient.R;

public abstract class MaskedImageView extends ImageView {
	/**
	 * DST_IN keeps the destination, the drawable already in the layer, only where the source mask
	 * has alpha.
	 */
	private static final Xfermode XFERMODE = new PorterDuffXfermode(
			PorterDuff.Mode.DST_IN);

	private Bitmap maskBitmap;
	protected int frameColor = 0;
	protected int frameSize = 0;
	protected boolean needFrame = false;
	private Paint paint;

	public MaskedImageView(Context paramContext) {
		super(paramContext);
	}

	public MaskedImageView(Context paramContext, AttributeSet paramAttributeSet) {
		this(paramContext, paramAttributeSet, 0);
	}

	public MaskedImageView(Context paramContext, AttributeSet paramAttributeSet,
			int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);
		TypedArray localTypedArray = paramContext.obtainStyledAttributes(
				paramAttributeSet, R.styleable.MaskedImage);
		// Index 0 is read as the frame flag; color (index 2) and size in pixels (index 1) are read
		// only when that flag is true.
		this.needFrame = localTypedArray.getBoolean(0, this.needFrame);
		if (this.needFrame) {
			this.frameColor = localTypedArray.getColor(2, this.frameColor);
			this.frameSize = localTypedArray.getDimensionPixelOffset(1,
					this.frameSize);
		}
	}

	/**
	 * The result is drawn at 0,0 without scaling, so its size decides the clipped area; it is
	 * called again after the mask is recycled.
	 */
	public abstract Bitmap createMask();

	/**
	 * Called after the layer is restored, so the frame itself is not clipped by the mask.
	 */
	public abstract void drawFrame(Canvas paramCanvas);

	public int getFrameColor() {
		return this.frameColor;
	}

	public int getFrameSize() {
		return this.frameSize;
	}

	@Override
	protected void onDraw(Canvas paramCanvas) {
		Drawable localDrawable = getDrawable();
		if (localDrawable != null) {
			try {
				if (this.paint == null) {
					this.paint = new Paint();
					this.paint.setFilterBitmap(false);
					this.paint.setXfermode(XFERMODE);
				}
				int n = paramCanvas.saveLayer(0.0F, 0.0F, getWidth(),
						getHeight(), null, 31);
				int i1;
				int i2;
				// Example: width 100 and frameSize 10 give i1 = 90, so the drawable's bounds run
				// from 10 to 90.
				if (this.needFrame) {
					i1 = getWidth() - this.frameSize;
					i2 = getHeight() - this.frameSize;
				} else {
					i1 = getWidth();
					i2 = getHeight();
				}
				// Inset the drawable by the frame size on every side when a frame is drawn
				localDrawable.setBounds(getWidth() - i1, getHeight() - i2, i1, i2);
				localDrawable.draw(paramCanvas);
				if ((this.maskBitmap == null)
						|| (this.maskBitmap.isRecycled())) {
					this.maskBitmap = createMask();
				}
				paramCanvas.drawBitmap(this.maskBitmap, 0.0F, 0.0F, this.paint);
				paramCanvas.restoreToCount(n);
				if (this.needFrame)
					drawFrame(paramCanvas);
			} catch (Exception localException) {
				StringBuilder localStringBuilder = new StringBuilder(
						"Attempting to draw with recycled bitmap. View ID = ");
				System.out.println("localStringBuilder==" + localStringBuilder);
			}
		}
	}

	/**
	 * None of these setters invalidates the view, so a change shows on the next redraw.
	 */
	public void setFrameColor(int paramInt) {
		this.frameColor = paramInt;
	}

	public void setFrameSize(int paramInt) {
		this.frameSize = paramInt;
	}

	public void setNeedFrame(boolean paramBoolean) {
		this.needFrame = paramBoolean;
	}
}
