/*
 * Draws and drives a standard seek bar turned upright. Measurement and size changes swap width and
 * height, drawing rotates the canvas, and touch handling maps the finger's vertical position to
 * progress, with the top as the maximum. Each move also sets the device's music stream volume from
 * the new progress. Change notifications go to a listener held by this class itself, and repeated
 * reports of the same progress are suppressed through lastProgress.
 */
package com.telnonor.video;

import android.content.Context;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerticalSeekBar extends SeekBar {

    private Context context;
    /**
     * Kept here instead of being passed to the base class, so the base bar's own listener stays
     * unset and only this class's calls notify it.
     */
    private OnSeekBarChangeListener changeListener;
    /**
     * The last progress reported to the listener; an equal value is not reported twice.
     */
    private int lastProgress = 0;

    public VerticalSeekBar(Context context) {
        super(context);
        this.context = context;
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public synchronized int getMaximum() {
        return getMax();
    }

    @Override
    protected void onDraw(Canvas c) {
        // Rotating by -90 degrees and shifting by the view height draws the horizontal bar upward,
        // with its start at the bottom edge.
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with the specs swapped and then swaps the result, so the base bar's length runs
        // along this view's height.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passes the sizes swapped so the base bar lays itself out for its rotated shape.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            // Down does not call the base handler, so a press alone does not move the thumb; only
            // the listener and the pressed state change.
            case MotionEvent.ACTION_DOWN:
                if (changeListener != null) {
                    changeListener.onStartTrackingTouch(this);
                }
                setPressed(true);
                setSelected(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Base handling runs first, and its progress is then replaced by the vertical
                // mapping below.
                super.onTouchEvent(event);
                // Maps y from the top: with max 100 and height 200, a touch at y 50 gives 100
                // minus 25, which is 75; y 0 gives the maximum and y equal to the height gives 0.
                int progress = getMax() - (int) (getMax() * event.getY() / getHeight());
                // Ensure progress stays within boundaries
                if (progress < 0) {
                    progress = 0;
                }
                if (progress > getMax()) {
                    progress = getMax();
                }
                setProgress(progress);

                // 按进度设置媒体音量
                int max = getMax();
                AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
                // Volume is the stream maximum times the progress fraction times 3, truncated:
                // with a stream maximum of 15 and progress 20 of 100, 15 × 0.2 × 3 gives 9.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        (int) (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * (progress / (max * 1.0)) * 3.0), 0);

                if (progress != lastProgress) {
                    lastProgress = progress;
                    if (changeListener != null) {
                        changeListener.onProgressChanged(this, progress, true);
                    }
                }

                // Runs the size-change path again so the base bar repositions its thumb for the
                // new progress.
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                setPressed(true);
                setSelected(true);
                break;
            case MotionEvent.ACTION_UP:
                if (changeListener != null) {
                    changeListener.onStopTrackingTouch(this);
                }
                setPressed(false);
                setSelected(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                super.onTouchEvent(event);
                setPressed(false);
                setSelected(false);
                break;
        }
        // While the bar is enabled, every event is reported as handled, including actions not
        // listed in the switch.
        return true;
    }

    public synchronized void setMaximum(int maximum) {
        setMax(maximum);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        this.changeListener = l;
    }

    /**
     * Programmatic counterpart of a move: it sets progress, lays out the thumb again and notifies
     * the listener only on a change, without touching volume, and it leaves the bar pressed and
     * selected.
     */
    public synchronized void setProgressAndThumb(int progress) {
        setProgress(progress);
        onSizeChanged(getWidth(), getHeight(), 0, 0);
        if (progress != this.lastProgress) {
            this.lastProgress = progress;
            if (this.changeListener != null) {
                this.changeListener.onProgressChanged(this, progress, true);
            }
        }
        setPressed(true);
        setSelected(true);
    }
}
