/*
 * Builds one danmu bubble (avatar, text truncated to 20 characters, solid-color frame) and moves
 * it across its parent DanmuView. The constructor measures the text once and fixes itemWidth and
 * itemHeight, which the parent reads for placement. start() sets the scroll speed, and each
 * getLayout() call moves the item one step and returns its new bounds. Once the item has left the
 * screen, or a still item's time is up, getLayout() posts message 102 to the item's handler.
 * pause() and resume() move the paused flag, frame drawing and the pausedAt timestamp together.
 */
package com.telnonor.danmu;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnonor.control.CircularImageView;
import com.telnonor.control.SemiCircleImageView;

import unnamed.DanmuBean;
import unnamed.DanmuConfig;
import unnamed.DanmuItemHandler;
import unnamed.DanmuItemListener;
import unnamed.ImageLoaderHelper;

public class DanmuItemView extends LinearLayout {
    private SemiCircleImageView frameView = null;
    private CircularImageView avatarView = null;
    private TextView textView = null;
    private DanmuBean data = null;
    private ImageView iconView = null;
    /**
     * Only start() writes this, and it always sets 2, so getLayout() runs the scroll branch after
     * start.
     */
    private int state = 0; //0 top, 1 bottom, 2 scroll
    private int position = 0;
    private int exitOffset = 0;
    private int stepSize = 0;
    private int verticalMargin = 0;
    private DanmuConfig config = null;

    private DanmuItemListener listener = null;
    private boolean paused = false;
    private Handler handler = new DanmuItemHandler(this);
    private int itemWidth = 0;
    private int itemHeight = 0;
    private int minHeight = 0;
    private Context context;
    private long duration = 0; //ms
    private long pausedAt = 0; //paused millisecond

    public void setData(DanmuBean data) {
        this.data = data;
    }

    public void setListener(DanmuItemListener listener) {
        this.listener = listener;
    }

    public DanmuItemListener getListener() {
        return listener;
    }

    public void setPause(boolean pause) {
        this.paused = pause;
    }

    public void setVerticalMargin(int margin) {
        this.verticalMargin = margin;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.getLayoutParams();
        lp.topMargin = margin;
        // If the item plus its margin would run past the parent's bottom, the margin is pulled up
        // to viewHeight minus twice the item height; viewHeight 0 means "not known yet" and skips
        // this clamp.
        if (config.viewHeight != 0 && config.viewHeight < itemHeight + margin) {
            lp.topMargin = config.viewHeight - itemHeight * 2;
        }
        this.setLayoutParams(lp);
    }

    public DanmuItemView(Context context, DanmuBean data, DanmuConfig config) {
        super(context);
        this.data = data;
        this.context = context;
        this.config = config;
        initView();
    }

    /**
     * Every size below is derived from the measured text and the config unit and spacing; the
     * config must already carry viewWidth, or the frame width clamp below compares against zero.
     */
    private void initView() {
        Resources res = context.getResources();
        minHeight = res.getDimensionPixelOffset(R.dimen.min_item_height);
        LayoutInflater lf = LayoutInflater.from(context);
        View item = lf.inflate(R.layout.danmu_item_layout, null);
        this.frameView = (SemiCircleImageView) item.findViewById(R.id.frame_view);
        this.avatarView = (CircularImageView) item.findViewById(R.id.avatar_view);
        this.iconView = (ImageView) item.findViewById(R.id.icon_view);
        this.textView = (TextView) item.findViewById(R.id.text_view);
        frameView.setNeedFrame(false);

        textView.setTextSize(data.textSize);
        textView.setTextColor(this.data.textColor);

        String temp = data.text;
        // Longer text keeps its first 19 characters plus an ellipsis, so the shown string is
        // exactly 20 characters.
        if (temp.length() > 20) { //displays maximal 20 character
            temp = temp.substring(0, 20 - 1) + "…";
        }
        textView.setText(temp);
        Rect bounds = new Rect();
        textView.getPaint().getTextBounds(temp, 0, temp.length(), bounds);

        // Worked example with unit 13, spacing 3 and text bounds of 200x30: textWidth 252,
        // textHeight 56 (if minHeight is smaller), itemHeight 56+26+6 = 88, itemWidth 39+6+56+252
        // = 353.
        int textWidth = bounds.width() + config.unit * 4;
        int textHeight = bounds.height() + config.unit * 2;
        if (textHeight < minHeight) textHeight = minHeight;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) item.getLayoutParams();
        LinearLayout.LayoutParams lpImage_1 = (LinearLayout.LayoutParams) avatarView.getLayoutParams();
        LinearLayout.LayoutParams lpText = (LinearLayout.LayoutParams) textView.getLayoutParams();
        RelativeLayout.LayoutParams lpImage = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
        RelativeLayout.LayoutParams lpFrame = (RelativeLayout.LayoutParams) frameView.getLayoutParams();
        // textHeight is added to the width because the avatar is a textHeight-sized square beside
        // the text.
        itemHeight = textHeight + config.unit * 2 + config.spacing * 2;
        itemWidth = config.unit * 3 + config.spacing * 2 + textHeight + textWidth;


        int margin = config.unit + config.spacing;

        lpImage_1.width = textHeight;
        lpImage_1.height = textHeight;
        lpImage_1.leftMargin = margin;
        lpImage_1.rightMargin = margin;
        lpImage_1.topMargin = margin;
        lpImage_1.bottomMargin = margin;
        avatarView.setLayoutParams(lpImage_1);

        lpText.rightMargin = margin;
        textView.setLayoutParams(lpText);
        if (lp == null) {
            lp = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        } else {
            lp.height = itemHeight;
            lp.width = itemWidth;
        }
        item.setLayoutParams(lp);

        LinearLayout.LayoutParams lpthis = new LinearLayout.LayoutParams(itemWidth, itemHeight);

        this.setLayoutParams(lpthis);

        lpImage.width = itemHeight;
        lpImage.height = itemHeight;
        iconView.setLayoutParams(lpImage);

        // With the numbers above the frame is 6+56+252+13 = 327 wide and 62 high, drawn one unit
        // inside the item.
        lpFrame.width = config.spacing * 2 + textHeight + textWidth + config.unit;
        lpFrame.height = config.spacing * 2 + textHeight;

        lpFrame.bottomMargin = config.unit;
        lpFrame.leftMargin = config.unit;
        lpFrame.topMargin = config.unit;
        lpFrame.rightMargin = config.unit;

        // A frame wider than the parent is shrunk to four units less than the parent width.
        if (lpFrame.width > config.viewWidth) {
            lpFrame.width = config.viewWidth - config.unit * 4;
        }

        frameView.setLayoutParams(lpFrame);
        //处理边框的背景
        int[] pixels = new int[lpFrame.width * lpFrame.height];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = data.backgroundColor;
        }
        Bitmap bmp = Bitmap.createBitmap(pixels, lpFrame.width, lpFrame.height, Bitmap.Config.ARGB_8888);
        frameView.setImageBitmap(bmp);


        ImageLoaderHelper.getInstance().displayAvatar(avatarView, data.avatarUrl, avatarView.getWidth(), avatarView.getHeight());

        iconView.setVisibility(View.GONE);
        // The item stays invisible until its first getLayout() call, so it does not flash at its
        // initial spot.
        setVisibility(View.INVISIBLE);
        this.addView(item);
        this.invalidate();
    }

    public final void pause() {
        // Removes the time run since the last resume from the remaining duration, so a still item
        // gets only its unused time after resuming.
        if (pausedAt != 0) {
            duration -= System.currentTimeMillis() - pausedAt;
            pausedAt = 0;
        }

        this.paused = true;
        // A paused item draws its frame; clearAnimation stops any running animation on it.
        frameView.setNeedFrame(true);
        frameView.invalidate();
        this.clearAnimation();
    }

    /**
     * @param mode  0 top, 1 bottom, 2 scroll
     * @param v0    initial position
     * @param v1    destination position
     */
    public final void start(int mode, int v0, int v1) {
        this.state = 2; //scroll only
        this.position = v0;
        this.exitOffset = v1;
        // Pixels per layout pass: travel distance times 1000 over duration times speedFactor.
        // Example: v0 1080, v1 0, duration 5000, speedFactor 40 gives 1080000/200000 = 5.
        this.stepSize = (int) (1000 * (double) (v0 - v1) / (data.duration * config.speedFactor));
        this.duration = data.duration;
        // A step that rounds to zero or below, for example when v0 <= v1, is raised to 1 so the
        // item still moves.
        if (stepSize <= 0) stepSize = 1;
    }

    public final void resume() {
        // Marks the start of the running time that the next pause() or the still branch of
        // getLayout() measures.
        this.pausedAt = System.currentTimeMillis();
        this.paused = false;
        frameView.setNeedFrame(false);
        frameView.invalidate();
    }

    public final boolean isPaused() {
        return this.paused;
    }

    public DanmuBean getData() {
        return data;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    /**
     * 0 left,1 top,2 right,3 bottom
     */
    public int[] getLayout() {
        int[] result = new int[4];
        switch (this.state) {
            case 0: //top, still
                // Starts the clock on the first call; the item stays centered and at its vertical
                // margin until the elapsed time passes duration.
                if (pausedAt == 0) pausedAt = System.currentTimeMillis();
                long running = System.currentTimeMillis() - pausedAt;
                if (running > duration) {
                    handler.sendEmptyMessage(102);
                }
                result = new int[4];
                result[0] = (config.viewWidth - itemWidth) / 2;
                result[1] = verticalMargin;
                result[2] = result[0] + itemWidth;
                result[3] = verticalMargin + itemHeight;
                if (this.getVisibility() != View.VISIBLE) this.setVisibility(View.VISIBLE);
                break;
            case 1: //bottom, moves
                // Moves up by stepSize each call; the exit check uses the position before this
                // call's step.
                if (position + getBottom() <= -exitOffset) {
                    handler.sendEmptyMessage(102);
                }
                result = new int[4];
                position -= stepSize;
                result[0] = (config.viewWidth - itemWidth) / 2;
                result[1] = position;
                result[2] = result[0] + itemWidth;
                result[3] = position + itemHeight;
                if (this.getVisibility() != View.VISIBLE) this.setVisibility(View.VISIBLE);
                break;
            case 2: // moves
                result = new int[4];
                // Left edge moves stepSize per call, so each layout pass moves the item.
                position -= stepSize;
                // A left edge of exactly 0 is reported as -1.
                result[0] = (position == 0) ? -1 : position;
                result[1] = verticalMargin;
                result[2] = position + itemWidth;
                result[3] = verticalMargin + itemHeight;
                // Checked after the step: once the right edge passes -exitOffset the item has left
                // the screen, and message 102 is posted.
                if (position + getWidth() <= -exitOffset) {
                    handler.sendEmptyMessage(102);
                }
                if (this.getVisibility() != View.VISIBLE) this.setVisibility(View.VISIBLE);
                break;
        }
        return result;
    }

    public int getVerticalMargin() {
        return verticalMargin;
    }
}
