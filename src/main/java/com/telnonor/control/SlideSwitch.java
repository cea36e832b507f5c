/*
 * Draws a two-state slide switch that the user can drag or tap between a left and a right stop.
 * onMeasure sizes the view and calls updateLayout, which derives the stops from the measured size
 * and shape type and places the thumb according to isOpen. onDraw paints the track, an
 * active-colour overlay whose alpha follows the thumb, and the thumb. onTouchEvent moves thumbX
 * while dragging; on release it starts a ValueAnimator toward one stop and hands this view and the
 * chosen state to the animator listeners. The public static accessors read or write private fields
 * of a given view, and the open flag is kept across recreation in the saved-state Bundle.
 */
package com.telnonor.control;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.mivarix.wofansclient.R;

import unnamed.ListStateProvider;
import unnamed.SlideAnimatorUpdateListener;
import unnamed.SlideAnimatorEndListener;

public class SlideSwitch extends View {
    /**
     * Used as activeColor when the activeColor attribute is absent.
     */
    private static final int defaultColor = Color.parseColor("#ff00ee00");
    private RectF trackRect;
    private RectF thumbRectF;
    private Rect thumbRect;
    private Rect bounds;
    private Paint paint;
    /**
     * Gap in pixels between the track edge and the thumb; it is also the left stop. parseAttr
     * replaces it with the thumbPadding attribute if one is set.
     */
    private int padding = 6;
    /**
     * Alpha from 0 to 255 of the active-colour overlay: 0 leaves only the inactive track visible
     * and 255 covers it completely.
     */
    private int trackAlpha;
    private int thumbX;
    /**
     * Thumb position when the current drag began; each ACTION_MOVE adds the finger offset to it,
     * and release or updateLayout moves it to the current thumbX.
     */
    private int startX;
    private int deltaX = 0;

    private int thumbWidth = 0;
    private int textSize = 30;
    /**
     * Only the labelled shape reads these: [0] sits on the track, [1] fades in over it, [2] sits
     * on the thumb and [3] fades in over the thumb. onDraw indexes up to 3, so four entries are
     * required.
     */
    private String[] textStrings = {"","","",""};
    private int textColor;
    private int textColorOff;

    private boolean isOpen;
    /**
     * 1 draws rectangles with a half-width thumb, 2 draws a rounded track with a round thumb as
     * tall as the track, and any other value draws the labelled variant whose thumb is thumbWidth
     * wide.
     */
    private int shapeType;
    private int activeColor;
    private int inactiveColor;
    /**
     * Leftmost and rightmost thumbX; updateLayout sets both, and dragging clamps the thumb between
     * them.
     */
    private int slideStart;

    private int slideEnd;
    /**
     * Raw screen X at ACTION_DOWN. Raw coordinates keep the drag offset stable even if the view
     * moves while being dragged.
     */
    private int downX;
    private int moveX;

    private boolean slideable = true;
    private ListStateProvider slideListener = null;

	public SlideSwitch(Context context) {
		this(context, null);
	}

	public SlideSwitch(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlideSwitch(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        paint = new Paint();
        paint.setAntiAlias(true);
        // Provisional start; parseAttr sets it again once padding may have changed.
        startX = padding;
        parseAttr(context, attrs);
	}

    private void parseAttr(Context context, AttributeSet attributeSet) {
        // The TypedArray must be recycled after its values are copied out, which the last line
        // does.
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.slideswitch);
        activeColor = a.getColor(R.styleable.slideswitch_activeColor, defaultColor);
        inactiveColor = a.getColor(R.styleable.slideswitch_inactiveColor,Color.GRAY);
        textColor = a.getColor(R.styleable.slideswitch_textColorOn, Color.WHITE);
        textColorOff = a.getColor(R.styleable.slideswitch_textColorOff, Color.BLACK);
        padding = a.getDimensionPixelOffset(R.styleable.slideswitch_thumbPadding, padding);
        isOpen = a.getBoolean(R.styleable.slideswitch_open, false);
        shapeType = a.getInt(R.styleable.slideswitch_shapeType, 1);
        textSize = a.getDimensionPixelOffset(R.styleable.slideswitch_textSize, textSize);
        thumbWidth = a.getDimensionPixelOffset(R.styleable.slideswitch_thumbWidth,thumbWidth);
        // The left stop equals padding, so startX is derived again after the padding attribute is
        // read.
        startX = padding;
        a.recycle();
    }

    /**
     * Picks the size for one axis from its MeasureSpec: EXACTLY returns the spec size, AT_MOST
     * returns the smaller of the two, UNSPECIFIED keeps the default. With default 280 and AT_MOST
     * 200 the result is 200.
     */
    private static int measureSize(int size, int spec)
    {
        final int specMode = MeasureSpec.getMode(spec);
        final int specSize = MeasureSpec.getSize(spec);

        int result = size;
        if (specMode == MeasureSpec.EXACTLY)
        {
            result = specSize;
        }
        else if (specMode == MeasureSpec.AT_MOST)
        {
            result = Math.min(size, specSize);
        }

        return result;
    }

    /**
     * These static accessors read or write one private field of the given view and nothing else;
     * none of them redraws or re-lays out.
     */
    public static int getThumbX(SlideSwitch view) {
        return view.thumbX;
    }

    public static int setThumbX(SlideSwitch view, int thumbX) {
        view.thumbX = thumbX;
        return thumbX;
    }

    /**
     * Rebuilds the rects that onDraw uses and recomputes both stops from the measured size. The
     * rects are created here, so the view must be measured before it is drawn, which the framework
     * always does.
     */
    private void updateLayout() {
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();

        trackRect = new RectF();
        thumbRectF = new RectF();
        thumbRect = new Rect();
        bounds = new Rect(0,0,w,h);

        slideStart = padding;
        // The right stop depends on the thumb's width. For w=280, h=140, padding=6: shape 3 with
        // thumbWidth=100 gives 174; shape 1 gives 140; any other shape uses a square thumb 128
        // wide and gives 146.
        if(shapeType==3){
            slideEnd = w - thumbWidth - padding;
        }else if(shapeType==1){
            slideEnd = w /2;
        }else{
            slideEnd = w - (h-2*padding) - padding;
        }
        // Snaps the thumb and the overlay alpha to the stop for the current state, without
        // animation.
        if(isOpen){
            thumbX = slideEnd;
            trackAlpha =255;
        }else{
            thumbX = padding;
            trackAlpha = 0;
        }
        // The next drag starts from the snapped position.
        startX = thumbX;
    }

    public static boolean setOpen(SlideSwitch view, boolean isOpen) {
        view.isOpen = isOpen;
        return isOpen;
    }

    public static int getSlideEnd(SlideSwitch view) {
        return view.slideEnd;
    }

    public static int setTrackAlpha(SlideSwitch view, int trackAlpha) {
        view.trackAlpha = trackAlpha;
        return trackAlpha;
    }

    public static int setStartX(SlideSwitch view, int startX) {
        view.startX = startX;
        return startX;
    }

    /**
     * Redraws through invalidateView, so it works from any thread.
     */
    public static void redraw(SlideSwitch view) {
        view.invalidateView();
    }

    public static ListStateProvider getSlideListener(SlideSwitch view) {
        return view.slideListener;
    }

    public static int getSlideStart(SlideSwitch view) {
        return view.slideStart;
    }

    @Override
    protected  void onDraw(Canvas canvas){
        int radius;
        if(shapeType==1){
            paint.setColor(Color.GRAY);
            canvas.drawRect(bounds, paint);
            paint.setColor(activeColor);
            paint.setAlpha(trackAlpha);
            canvas.drawRect(bounds, paint);
            // The thumb spans half the width minus padding; with w=280 and padding=6 it covers x 6
            // to 140 when at the left stop.
            thumbRect.set(thumbX,padding,thumbX + getMeasuredWidth()/2 - padding, getMeasuredHeight()-padding);
            paint.setColor(Color.WHITE);
            canvas.drawRect(thumbRect, paint);
        }else if(shapeType==2) {
			// With h=140 and padding=6 the radius is 64; the track corner radius of 70 gives
			// semicircular ends, and the 128-wide thumb with radius 64 is drawn as a circle.
			radius = bounds.height()/2 - padding;
			paint.setColor(Color.GRAY);
			trackRect.set(bounds);
			canvas.drawRoundRect(trackRect, radius+padding, radius+padding, paint);
			paint.setColor(activeColor);
			paint.setAlpha(trackAlpha);
			canvas.drawRoundRect(trackRect, radius+padding, radius+padding, paint);
			thumbRect.set(thumbX,padding,thumbX + bounds.height()-2*padding,bounds.height()-padding);
			thumbRectF.set(thumbRect);
			paint.setColor(Color.WHITE);
			canvas.drawRoundRect(thumbRectF, radius, radius, paint);
		}else {
            radius = bounds.height()/2 - padding;
            paint.setColor(inactiveColor);
            trackRect.set(bounds);
            canvas.drawRoundRect(trackRect, radius+padding, radius+padding, paint);
            // Labelled variant: the track layer and the thumb layer each have a base version and
            // an overlay faded in by trackAlpha, and each carries its own label.
            String s = this.textStrings[0];
            paint.setTextSize(textSize);
            paint.setColor(textColor);
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // fm.top is negative and fm.bottom positive, so subtracting both from the rect's top
            // plus bottom and halving centres the glyph box vertically in the rect.
            int baseline= (int) ((trackRect.bottom+trackRect.top-fm.bottom-fm.top)/2);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(s,trackRect.centerX(),baseline,paint);

            paint.setColor(activeColor);
            paint.setAlpha(trackAlpha);
            canvas.drawRoundRect(trackRect, radius+padding, radius+padding, paint);
            s = this.textStrings[1];
            paint.setTextSize(textSize);
            paint.setColor(textColorOff);
            paint.setAlpha(trackAlpha);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(s,trackRect.centerX(),baseline,paint);


            // Base thumb in full active colour; setColor has reset the alpha, so it is opaque.
            thumbRect.set(thumbX,padding,thumbX+thumbWidth,bounds.height()-padding);
            thumbRectF.set(thumbRect);
            paint.setColor(activeColor);
            canvas.drawRoundRect(thumbRectF, radius, radius, paint);
            s = this.textStrings[2];
            paint.setTextSize(textSize);
            paint.setColor(textColorOff);
            baseline= (int) ((thumbRectF.bottom+thumbRectF.top-fm.bottom-fm.top)/2);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(s,thumbRectF.centerX(),baseline,paint);


			// Inactive-colour thumb overlay and label [3], both faded in with trackAlpha over the
			// base thumb.
			thumbRect.set(thumbX,padding,thumbX + thumbWidth,bounds.height()-padding);
			thumbRectF.set(thumbRect);
			paint.setColor(inactiveColor);
			paint.setAlpha(trackAlpha);
			canvas.drawRoundRect(thumbRectF, radius, radius, paint);
            s= this.textStrings[3];
            paint.setTextSize(textSize);
            paint.setColor(textColor);
            paint.setAlpha(trackAlpha);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(s,thumbRectF.centerX(),baseline,paint);
		}
    }

    @Override
    protected  void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int defaultWidth = 280;
        final int defaultHeight = 140;

        int w = measureSize(defaultWidth,widthMeasureSpec);
        int h = measureSize(defaultHeight, heightMeasureSpec);

        // The rounded shape needs a width of at least twice the height; h=140 with w=100 becomes
        // w=280.
        if(w < h && shapeType==2){
            w = 2*h;
        }

        setMeasuredDimension(w, h);

        // Re-laying out on every measure also snaps the thumb back to the stop for isOpen.
        updateLayout();


    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Unwraps the Bundle written by onSaveInstanceState. The restored isOpen takes effect at
        // the next updateLayout, which onMeasure triggers.
        Parcelable superState = state;
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            isOpen = bundle.getBoolean("isOpen");
            superState = bundle.getParcelable("instanceState");
        }
        super.onRestoreInstanceState(superState);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Wraps the superclass state together with the open flag so both survive recreation.
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putBoolean("isOpen", isOpen);
        return bundle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When sliding is disabled, touches get the default View handling.
        if(!slideable){
            return super.onTouchEvent(event);
        }

        switch ( MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = (int) event.getRawX();
                deltaX = moveX - downX;
                // The thumb follows the finger from where the drag began and is clamped to the two
                // stops.
                int thumbLeft = deltaX + startX;
                if (thumbLeft > slideEnd) {
                    thumbLeft = slideEnd;
                }
                if (thumbLeft < slideStart) {
                    thumbLeft = slideStart;
                }

                if (thumbLeft >= slideStart && thumbLeft <= slideEnd) {
                    thumbX = thumbLeft;
                    // Overlay alpha scales with the thumb position: with slideEnd=146 and
                    // thumbLeft=73 the alpha is 127.
                    int ratio = (int) (255.0F * thumbLeft / slideEnd);
                    trackAlpha  = ratio;
                    invalidateView();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Total finger travel since ACTION_DOWN, used to tell a tap from a drag.
                int offset = (int) (event.getRawX() - downX);
                startX = thumbX;
                boolean open = false;
                // Past the midpoint the switch settles open. For example, with slideEnd=146, a
                // release at 80 opens and a release at 60 closes.
                if (startX > slideEnd / 2) {
                    open = true;
                }
                // A tap without noticeable movement toggles the state
                if (Math.abs(offset) < 3) {
                    // For a tap on an open switch at slideEnd=146: open becomes true, then is
                    // inverted to false, so the thumb animates back to slideStart.
                    open = !open;
                }

                // Animates over 500 ms from the current thumb position to the chosen stop; the end
                // listener receives the chosen state.
                ValueAnimator animX = ValueAnimator.ofInt(thumbX, open ? slideEnd : slideStart);
                animX.setDuration(500);
                animX.setInterpolator(new AccelerateDecelerateInterpolator());
                animX.start();
                animX.addUpdateListener(new SlideAnimatorUpdateListener(this));
                animX.addListener(new SlideAnimatorEndListener(this,open));
                break;
        }
        // Returning true keeps ACTION_MOVE and ACTION_UP coming after ACTION_DOWN.
        return true;
    }

    /**
     * Nothing is recomputed here; the new shape applies after the next measure and draw.
     */
    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
    }

    public void setSlideListener(ListStateProvider slideListener) {
        this.slideListener = slideListener;
    }

    public void setSlideable(boolean slideable) {
        this.slideable = slideable;
    }

    /**
     * Sets the state programmatically without animation: updateLayout moves the thumb straight to
     * the stop using the current measured size, then the view redraws.
     */
    public void setState(boolean open) {
        isOpen = open;
        updateLayout();
        invalidateView();
        if (slideListener != null) {
            if(open) {
                ListStateProvider listener = slideListener;
            }else{
                ListStateProvider listener = slideListener;
            }
        }
    }

    /**
     * invalidate may only be called on the UI thread; from any other thread the redraw is posted
     * instead.
     */
    private void invalidateView() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    public String[] getTextStrings() {
        return textStrings;
    }

    /**
     * Arrays with fewer than four entries are ignored. The array is kept by reference, so later
     * changes to it show on the next draw.
     */
    public void setTextStrings(String[] strings) {
        if(strings.length>=4) {
            this.textStrings = strings;
            invalidate();
        }
    }
}
