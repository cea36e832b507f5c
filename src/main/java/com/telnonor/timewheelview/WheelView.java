/*
 * Scrollable picker whose drawing depends only on totalScrollY and initPosition, so every change
 * to them is followed by invalidate. Dragging moves totalScrollY directly. On release, either a
 * fling has already been picked up by the GestureDetector's FlingListener, or a WheelScrollTask is
 * scheduled. schedule keeps at most one TimerTask running, every 10 ms, on a daemon Timer. Row
 * height follows the text size, and the view measures itself seven rows high unless the parent
 * decides otherwise.
 */
package com.telnonor.timewheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.FlingListener;
import unnamed.NumericWheelAdapter;
import unnamed.SelectionNotifier;
import unnamed.TouchAction;
import unnamed.WheelFlingTask;
import unnamed.WheelHandler;
import unnamed.WheelItemSelectedListener;
import unnamed.WheelScrollTask;

/**
 * 滚轮选择控件. Shows the values of a NumericWheelAdapter in rows, the middle row being the
 * selected one (drawn darker, with the label after it). Dragging moves the rows, a fling keeps
 * them going (WheelFlingTask), and when the wheel stops it settles on the nearest row
 * (WheelScrollTask) and reports it to the listener.
 *
 * totalScrollY is the distance scrolled since setCurrentItem, in pixels; initPosition is the item
 * that was in the middle then. Without loop the wheel can't move past the first or last item.
 */
public class WheelView extends View {
	private static final int ITEMS_VISIBLE = 7;
	private static final float LINE_SPACING_MULTIPLIER = 2.0f;
	private static final int COLOR_OUT = 0xFFA8A8A8;
	private static final int COLOR_CENTER = 0xFF2A2A2A;
	private static final int COLOR_DIVIDER = 0xFFD5D5D5;

	public Handler handler;
	public WheelItemSelectedListener onItemSelectedListener;
	public boolean isLoop = false;
	public float totalScrollY = 0;
	public float itemHeight = 0;
	public int initPosition = 0;

	private NumericWheelAdapter adapter;
	private String label;
	private int gravity = Gravity.CENTER;
	private int textSize;
	private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint paintDivider = new Paint();
	private GestureDetector gestureDetector;
	/**
	 * Created on the first schedule call and kept; future is the task it is running, if any.
	 */
	private Timer timer;
	private TimerTask future;
	private float previousY;
	private long downTime;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		handler = new WheelHandler(this);
		gestureDetector = new GestureDetector(context, new FlingListener(this));
		gestureDetector.setIsLongpressEnabled(false);
		// 16 sp in pixels, e.g. 32 px at a scaled density of 2.
		textSize = (int) (16 * context.getResources().getDisplayMetrics().scaledDensity);
		paintOuterText.setColor(COLOR_OUT);
		paintCenterText.setColor(COLOR_CENTER);
		paintDivider.setColor(COLOR_DIVIDER);
		applyTextSize();
	}

	public final void setAdapter(NumericWheelAdapter adapter) {
		this.adapter = adapter;
		requestLayout();
		invalidate();
	}

	public final NumericWheelAdapter getAdapter() {
		return adapter;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final void setGravity(int gravity) {
		this.gravity = gravity;
	}

	/**
	 * @param size text size in sp
	 */
	public final void setTextSize(float size) {
		if (size > 0.0F) {
			textSize = (int) (getContext().getResources().getDisplayMetrics().scaledDensity * size);
			applyTextSize();
			// Row height changes with the text, and the measured height is a multiple of the row
			// height.
			requestLayout();
		}
	}

	private void applyTextSize() {
		paintOuterText.setTextSize(textSize);
		paintCenterText.setTextSize(textSize);
		Rect rect = new Rect();
		// Row height is twice the pixel height of a fixed two-character sample, e.g. bounds 20 px
		// high give itemHeight 40.
		paintCenterText.getTextBounds("\u661F\u671F", 0, 2, rect);
		itemHeight = LINE_SPACING_MULTIPLIER * rect.height();
	}

	public final void setOnItemSelectedListener(WheelItemSelectedListener listener) {
		this.onItemSelectedListener = listener;
	}

	/**
	 * Puts the item in the middle without animation.
	 */
	public final void setCurrentItem(int currentItem) {
		// A running fling or settle would otherwise keep moving the wheel away from the new
		// position.
		cancelFuture();
		this.initPosition = currentItem;
		this.totalScrollY = 0;
		invalidate();
	}

	/**
	 * The item whose row is nearest the middle.
	 */
	public final int getCurrentItem() {
		int count = getItemsCount();
		if (count == 0) {
			return 0;
		}
		int position = initPosition;
		if (itemHeight > 0) {
			// E.g. initPosition 5, itemHeight 80 and totalScrollY 170: 170/80 rounds to 2, giving
			// item 7.
			position += Math.round(totalScrollY / itemHeight);
		}
		if (isLoop) {
			// Negatives wrap too, e.g. -3 with 10 items gives 7; without loop the value is clamped
			// to the first or last item.
			position = ((position % count) + count) % count;
		} else if (position < 0) {
			position = 0;
		} else if (position > count - 1) {
			position = count - 1;
		}
		return position;
	}

	public final int getItemsCount() {
		return adapter != null ? adapter.getItemCount() : 0;
	}

	/**
	 * Reports the selected item a little later, once the wheel has come to rest.
	 */
	public final void onItemSelected() {
		if (onItemSelectedListener != null) {
			// Posted on the view's message queue, so the listener runs on the UI thread 200 ms
			// later.
			postDelayed(new SelectionNotifier(this), 200L);
		}
	}

	/**
	 * Stops the running fling or settling task.
	 */
	public final void cancelFuture() {
		if (future != null) {
			future.cancel();
			future = null;
		}
	}

	private void schedule(TimerTask task) {
		cancelFuture();
		if (timer == null) {
			// A daemon thread, so the timer does not keep the process alive.
			timer = new Timer(true);
		}
		// Recorded before scheduling so that cancelFuture can stop this task.
		future = task;
		// The tasks move the wheel by one 10 ms step per run.
		timer.schedule(task, 0, 10);
	}

	/**
	 * Settles the wheel on the nearest row, e.g. 30 px past a row of 80 px moves 30 px back, 50
	 * px past it moves 30 px on.
	 */
	public final void smoothScroll(TouchAction action) {
		if (itemHeight <= 0) {
			return;
		}
		// Distance past the last row boundary, made non-negative: -30 with 80 px rows becomes 50,
		// which is past the half, so the wheel moves 30 on and lands exactly on a row.
		int offset = (int) (((totalScrollY % itemHeight) + itemHeight) % itemHeight);
		if (offset > itemHeight / 2.0F) {
			offset = (int) (itemHeight - offset);
		} else {
			offset = -offset;
		}
		schedule(new WheelScrollTask(this, offset));
	}

	/**
	 * Flings the wheel with the given speed in px/s (a downward finger speed is positive).
	 */
	public final void scrollBy(float velocityY) {
		schedule(new WheelFlingTask(this, velocityY));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// E.g. itemHeight 40 asks for 280 px, which an AT_MOST limit can lower and an EXACTLY size
		// replaces.
		int height = (int) (itemHeight * ITEMS_VISIBLE);
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
			height = MeasureSpec.getSize(heightMeasureSpec);
		} else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
			height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
		}
		int width = MeasureSpec.getSize(widthMeasureSpec);
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			// With no width limit, the view is as wide as four digits plus the label and the
			// padding.
			width = (int) paintCenterText.measureText("0000" + (label == null ? "" : label)) + getPaddingLeft()
					+ getPaddingRight();
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = getItemsCount();
		if (count == 0 || itemHeight <= 0) {
			return;
		}
		float centerY = getHeight() / 2.0F;
		// Rounded down, so itemOffset stays in [0, itemHeight) for negative scrolls too.
		int change = (int) Math.floor(totalScrollY / itemHeight);
		float itemOffset = totalScrollY - change * itemHeight;
		int firstIndex = initPosition + change;
		// Rows reach a little past both edges: height 560 with 80 px rows gives half 4, drawing
		// rows -4 to 5.
		int half = (int) (getHeight() / itemHeight / 2) + 1;
		int selected = getCurrentItem();
		for (int i = -half; i <= half + 1; i++) {
			int index = firstIndex + i;
			if (isLoop) {
				index = ((index % count) + count) % count;
			} else if (index < 0 || index > count - 1) {
				continue;
			}
			float rowCenter = centerY + i * itemHeight - itemOffset;
			String text = String.valueOf(adapter.getItem(index));
			// The distance test keeps a looped wheel with few items from drawing a repeat of the
			// selected value dark as well.
			boolean center = index == selected && Math.abs(rowCenter - centerY) < itemHeight / 2.0F;
			Paint paint = center ? paintCenterText : paintOuterText;
			if (center && label != null) {
				text = text + label;
			}
			Paint.FontMetrics fm = paint.getFontMetrics();
			// ascent is negative, so this baseline puts the text's vertical centre on rowCenter.
			float baseline = rowCenter - (fm.ascent + fm.descent) / 2.0F;
			canvas.drawText(text, textX(paint, text), baseline, paint);
		}
		canvas.drawLine(0, centerY - itemHeight / 2.0F, getWidth(), centerY - itemHeight / 2.0F, paintDivider);
		canvas.drawLine(0, centerY + itemHeight / 2.0F, getWidth(), centerY + itemHeight / 2.0F, paintDivider);
	}

	private float textX(Paint paint, String text) {
		float textWidth = paint.measureText(text);
		// After masking, only LEFT and RIGHT are special; START masks to LEFT and END to RIGHT,
		// and anything else is centred.
		switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
			case Gravity.LEFT:
				return getPaddingLeft();
			case Gravity.RIGHT:
				return getWidth() - getPaddingRight() - textWidth;
			default:
				return (getWidth() - textWidth) / 2.0F;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every event goes to the detector first; its result decides, on release, whether a fling
		// has taken over.
		boolean flung = gestureDetector.onTouchEvent(event);
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downTime = System.currentTimeMillis();
				cancelFuture();
				previousY = event.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				// A finger moving up gives a positive dy and a larger totalScrollY, which brings
				// later items to the middle.
				float dy = previousY - event.getRawY();
				previousY = event.getRawY();
				totalScrollY = totalScrollY + dy;
				if (!isLoop) {
					// Up to a quarter row past either end while dragging; settling brings it back.
					float top = -initPosition * itemHeight - itemHeight * 0.25F;
					// E.g. initPosition 2, 10 items and 80 px rows keep the scroll between -180
					// and 580.
					float bottom = (getItemsCount() - 1 - initPosition) * itemHeight + itemHeight * 0.25F;
					if (totalScrollY < top) {
						totalScrollY = top;
					} else if (totalScrollY > bottom) {
						totalScrollY = bottom;
					}
				}
				invalidate();
				break;
			default:
				if (!flung) {
					// A release within 120 ms of the press counts as a tap.
					if (System.currentTimeMillis() - downTime < 120 && itemHeight > 0) {
						// A tap moves the tapped row to the middle.
						int rows = Math.round((event.getY() - getHeight() / 2.0F) / itemHeight);
						float extra = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
						// E.g. a tap 160 px below the middle with 80 px rows gives rows 2; if the
						// wheel sits 60 px past a row, extra becomes -20 and 180 px is scrolled,
						// ending on a row boundary.
						int offset = (int) (rows * itemHeight - (extra > itemHeight / 2.0F ? extra - itemHeight : extra));
						schedule(new WheelScrollTask(this, offset));
					} else {
						smoothScroll(TouchAction.DAGGLE);
					}
				}
				break;
		}
		// Always consumes the event, so the later MOVE and UP events keep arriving.
		return true;
	}
}
