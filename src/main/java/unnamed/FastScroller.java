/*
 * Draws a draggable fast-scroll thumb over an AbsListView and scrolls the list from it. onScroll
 * decides whether the thumb is visible and where it sits, the touch methods turn finger movement
 * into a list fraction, and draw paints the thumb, the optional overlay track and the section
 * preview. A state field (NONE, VISIBLE, DRAGGING, EXIT) is shared by all of them: setState
 * cancels the pending FadeTask in most states, and draw moves EXIT to NONE once the FadeTask alpha
 * reaches 0. scrollToFraction maps a fraction to a row, using the adapter's SectionIndexer when it
 * has one, so the preview can show the current section.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Handler;
import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.SectionIndexer;

import cn.com.wo.hlz.view.AbsListView;
import cn.com.wo.hlz.view.ListView;

public final class FastScroller {
	/**
	 * The thumb appears only when total items divided by visible items reaches this value (e.g. 40
	 * over 10 gives 4), unless alwaysShow is set.
	 */
	private static int minScrollRange = 4;
	/**
	 * State sets for the stateful drawables: pressed while dragging, empty otherwise.
	 */
	private static final int[] pressedState = new int[] { android.R.attr.state_pressed };
	private static final int[] emptyState = new int[] {};

	/**
	 * The constructor reads these theme attributes by index, so the TypedArray indices 0 to 5
	 * follow this array's order.
	 */
	private static final int[] fastScrollAttrs = new int[] {
		android.R.attr.fastScrollTextColor,
		android.R.attr.fastScrollThumbDrawable, android.R.attr.fastScrollTrackDrawable,
		android.R.attr.fastScrollPreviewBackgroundLeft, android.R.attr.fastScrollPreviewBackgroundRight, android.R.attr.fastScrollOverlayPosition };

	/**
	 * Set by scheduleDrag when a press inside a scrolling container arms a drag, and cleared by
	 * cancelDrag.
	 */
	boolean dragging;
	private boolean visible;
	/**
	 * Cleared by scrollToFraction and set again by onScroll; move events scroll only while it is
	 * set, so at most one jump runs per scroll update.
	 */
	private boolean ready;
	private boolean alwaysShow;
	/**
	 * Section-aware thumb placement is used only when the app's targetSdkVersion is 11 or higher.
	 */
	private boolean useSectionPositions;

	private int position;
	private int state;
	private int touchSlop;
	/**
	 * Top y of the drawn thumb in list pixels; the touch handlers clamp it to
	 * 0..height-trackHeight.
	 */
	int thumbPosition;
	private int firstVisibleItem;
	private int totalItemCount;
	/**
	 * Number of header rows in a HeaderViewListAdapter. It is added to every target row and
	 * subtracted from the first visible item, so section lookups index the wrapped adapter.
	 */
	private int headerCount;

	private int trackWidth;
	/**
	 * trackWidth and trackHeight size the movable piece drawn at thumbPosition.
	 */
	int trackHeight;
	private String currentSection;
	private boolean hasSection;
	/**
	 * 0 fixes the preview box near the top (set in onSizeChanged); 1 places it beside the thumb on
	 * each draw.
	 */
	private int previewStyle;
	private int previewSize;
	private RectF previewRect;
	float touchY;
	private BaseAdapter adapter;
	private SectionIndexer sectionIndexer;
	/**
	 * Never null after refreshAdapter: a one-element array holding a space is used when the
	 * adapter has no sections, and such a label shows no preview.
	 */
	private Object[] sections;
	private Drawable trackDrawable;
	private Drawable overlayDrawable;
	private Drawable thumbDrawable;
	private Drawable leftThumbDrawable;
	private Drawable rightThumbDrawable;
	private Paint paint;
	private Handler handler = new Handler();
	private final Rect paddingRect = new Rect();
	private boolean needsLayout;

	/**
	 * Drawables and sizes are read before refreshAdapter and onSizeChanged run. onSizeChanged runs
	 * here only if the list already has a size, and setPosition runs last to pick the left or
	 * right preview drawable.
	 */
	public FastScroller(Context context, AbsListView listView) {
		totalItemCount = -1;
		this.listView = listView;
		// 从Theme(样式/主题)中取出属性
		TypedArray a = context.getTheme().obtainStyledAttributes(fastScrollAttrs);
		trackDrawable = a.getDrawable(1);
		// A nine-patch stretches, so fixed dimension resources give the thumb size; other
		// drawables use their intrinsic size.
		if (trackDrawable instanceof NinePatchDrawable) {
			trackWidth = context.getResources().getDimensionPixelSize(AppUtils.fastScrollThumbWidth);
			trackHeight = context.getResources().getDimensionPixelSize(AppUtils.fastScrollThumbHeight);
		} else {
			trackWidth = trackDrawable.getIntrinsicWidth();
			trackHeight = trackDrawable.getIntrinsicHeight();
		}
		needsLayout = true;
		overlayDrawable = a.getDrawable(2);
		leftThumbDrawable = a.getDrawable(3);
		rightThumbDrawable = a.getDrawable(4);
		previewStyle = a.getInt(5, 0);
		ready = true;
		refreshAdapter();

		previewSize = context.getResources().getDimensionPixelSize(AppUtils.fastScrollPreviewSize);
		previewRect = new RectF();
		fadeTask = new FadeTask(this);

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextAlign(Paint.Align.CENTER);
		// Preview text is half the height of the preview box.
		paint.setTextSize(previewSize / 2);
		paint.setColor(a.getColorStateList(0).getDefaultColor());
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		if (listView.getWidth() > 0 && listView.getHeight() > 0)
			onSizeChanged(listView.getWidth(), listView.getHeight());
		state = STATE_NONE;
		updateStateDrawables();
		a.recycle();

		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		useSectionPositions = context.getApplicationInfo().targetSdkVersion >= 11;

		setPosition(listView.getVerticalScrollbarPosition());
	}

	/**
	 * thumb 区域才可以滑动
	 */
	private boolean isTouchOnThumb(float x, float y) {
		// Hit test: x must lie within trackWidth of the scroller's side. y must fall on the thumb,
		// unless an overlay track is drawn, in which case any y on that side counts.
		boolean inTrack;
		switch (position) {
		case POSITION_LEFT:
			inTrack = x < trackWidth;
			break;
		default:
			inTrack = x > listView.getWidth() - trackWidth;
		}
		return inTrack && (overlayDrawable != null || y >= thumbPosition && y <= thumbPosition + trackHeight);
	}

	public final void setPosition(int position) {
		// 0 means no side was chosen: left for right-to-left layouts, right otherwise.
		if (position == 0) {
			if (AppUtils.isLayoutRtl(listView))
				position = POSITION_LEFT;
			else
				position = POSITION_RIGHT;
		}
		this.position = position;
		switch (position) {
		case POSITION_LEFT:
			thumbDrawable = leftThumbDrawable;
			break;
		default:
			thumbDrawable = rightThumbDrawable;
		}
	}

	private void updateStateDrawables() {
		int[] thumbState;
		if (state == STATE_DRAGGING)
			thumbState = FastScroller.pressedState;
		else
			thumbState = FastScroller.emptyState;
		if (trackDrawable != null && trackDrawable.isStateful())
			trackDrawable.setState(thumbState);
		if (overlayDrawable != null && overlayDrawable.isStateful())
			overlayDrawable.setState(thumbState);
	}

	private void updateBounds() {
		final int width = listView.getWidth();
		switch (position) {
		case POSITION_LEFT:
			trackDrawable.setBounds(0, 0, trackWidth, trackHeight);
			break;
		case POSITION_RIGHT:
			trackDrawable.setBounds(width - trackWidth, 0, width, trackHeight);
			break;
		default:
			break;
		}
		// 208 is the thumb's full alpha here, and draw scales its fade against the same value.
		trackDrawable.setAlpha(208);
	}

	private void refreshAdapter() {
		// sectionIndexer is cleared first, so an adapter that does not index sections leaves it
		// null, and onScroll then uses the linear thumb formula.
		Adapter adapter = listView.getAdapter();
		sectionIndexer = null;
		if (adapter instanceof HeaderViewListAdapter) {
			headerCount = ((HeaderViewListAdapter) adapter).getHeadersCount();
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		if (adapter instanceof SectionIndexer) {
			this.adapter = (BaseAdapter) adapter;
			sectionIndexer = (SectionIndexer) adapter;
			sections = sectionIndexer.getSections();
			if (sections == null)
				sections = new String[] { " " };
		} else {
			this.adapter = (BaseAdapter) adapter;
			sections = new String[] { " " };
		}
	}

	private void cancelTouch() {
		// A synthetic ACTION_CANCEL ends whatever touch the list itself was tracking, so the drag
		// does not also scroll or click rows.
		MotionEvent cancelEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0);
		listView.onTouchEvent(cancelEvent);
		cancelEvent.recycle();
	}

	private void cancelDrag() {
		listView.removeCallbacks(hideRunnable);
		dragging = false;
	}

	private void scheduleDrag() {
		dragging = true;
		// Inside a scrolling container a press only arms dragging. onTouchEvent starts the drag
		// once the finger moves past touchSlop, or jumps on release; cancelDrag removes the 180 ms
		// hideRunnable.
		listView.postDelayed(hideRunnable, 180);
	}

	final void scrollToFraction(float fraction) {
		// Maps a 0..1 fraction to a list row. With sections, the fraction picks a section and is
		// interpolated between that section's first row and the next section's first row. Without
		// sections the row is count*fraction, clamped to the last row.
		final int count = listView.getCount();
		ready = false;
		// A fraction this close past a section's start snaps to that section's first row; the
		// distance is an eighth of one row's share, e.g. 1/800 for 100 rows.
		float threshold = (1f / count) / 8;
		final Object[] sections = this.sections;
		int sectionIndex;
		if (sections != null && sections.length > 1) {
			// Choose nearest section
			final int nSections = sections.length;
			int section = (int) (nSections * fraction);
			if (section >= nSections)
				section = nSections - 1;
			int firstPosition = sectionIndexer.getPositionForSection(section);
			int nextSection = section + 1;
			int secPos;
			if (section < nSections - 1)
				secPos = sectionIndexer.getPositionForSection(nextSection);
			else
				secPos = count;

			int prevSection = section;
			sectionIndex = section;
			// Equal starts mean the chosen section is empty, so the loop walks back to the nearest
			// earlier section with a different start and interpolates from there.
			if (secPos == firstPosition) {
				// 多个 section 对应同一位置时，向前找位置不同的 section
				for (int prev = section - 1; prev >= 0; prev--) {
					int prevPos = sectionIndexer.getPositionForSection(prev);
					if (prevPos != firstPosition) {
						firstPosition = prevPos;
						prevSection = prev;
						sectionIndex = prev;
						break;
					}
					if (prev == 0)
						sectionIndex = 0;
				}
			}
			int lastSection = nextSection + 1;
			// Later empty sections that start at the same row as the next section are skipped,
			// which widens the interpolation span.
			while (lastSection < nSections && sectionIndexer.getPositionForSection(lastSection) == secPos) {
				lastSection++;
				nextSection++;
			}
			final float prevSecPosition = (float) prevSection / nSections;
			final float nextSecPosition = (float) nextSection / nSections;
			int target;
			// Example: 4 sections starting at rows 0, 25, 50 and 75 of 100, fraction 0.6. This
			// gives section 2, rows 50..75 over 0.5..0.75, so target = 25*0.1/0.25+50 = 60.
			if (prevSection == section && fraction - prevSecPosition < threshold)
				target = firstPosition;
			else
				target = (int) ((secPos - firstPosition) * (fraction - prevSecPosition) / (nextSecPosition - prevSecPosition))
						+ firstPosition;
			if (target > count - 1)
				target = count - 1;
			// ListView puts the target row at the top; other AbsListViews use plain setSelection.
			// Both add headerCount back.
			if (listView instanceof ListView)
				((ListView) listView).setSelectionFromTop(target + headerCount, 0);
			else
				listView.setSelection(target + headerCount);
		} else {
			// Not enough sections
			int index = (int) (count * fraction);
			if (index > count - 1)
				index = count - 1;
			if (listView instanceof ListView)
				((ListView) listView).setSelectionFromTop(index + headerCount, 0);
			else
				listView.setSelection(index + headerCount);
			sectionIndex = -1;
		}
		if (sectionIndex >= 0) {
			String text = sections[sectionIndex].toString();
			currentSection = text;
			// A preview is shown only for section labels other than a single space.
			hasSection = (text.length() != 1 || text.charAt(0) != ' ') && sectionIndex < sections.length;
		} else
			hasSection = false;
	}

	public final void onSizeChanged(int w, int h) {
		if (trackDrawable != null)
			switch (position) {
			case POSITION_LEFT:
				trackDrawable.setBounds(0, 0, trackWidth, trackHeight);
				break;
			default:
				trackDrawable.setBounds(w - trackWidth, 0, w, trackHeight);
			}
		// In the fixed preview style the box is a previewSize square, centred horizontally, with
		// its top at a tenth of the height (e.g. 100 px for a 1000 px list).
		if (previewStyle == 0) {
			RectF rect = previewRect;
			int tot = (w - previewSize) / 2;
			rect.left = tot;
			rect.right = rect.left + previewSize;
			int quarter = h / 10;
			rect.top = quarter;
			rect.bottom = rect.top + previewSize;
			if (thumbDrawable != null)
				thumbDrawable.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
		}
	}

	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// begin visible judgement.
		if (this.totalItemCount != totalItemCount && visibleItemCount > 0) {
			this.totalItemCount = totalItemCount;
			visible = ((this.totalItemCount / visibleItemCount) >= minScrollRange);
		}
		if (alwaysShow)
			visible = true;
		// end visible judgement.

		if (!visible) {
			if (state != STATE_NONE) {
				setState(STATE_NONE);
			}
		} else {
			// The thumb moves here only if the list can scroll and no drag is in progress, so
			// during a drag the touch handlers alone set thumbPosition.
			if ((totalItemCount - visibleItemCount > 0) && state != STATE_DRAGGING) {
				if (sectionIndexer == null || adapter == null) {
					refreshAdapter();
				}
				int newThumbPosition;
				if (sectionIndexer != null && useSectionPositions) {
					final int adjHeadCount = firstVisibleItem - headerCount;
					if (adjHeadCount < 0) {
						newThumbPosition = 0;
					} else {
						final int adjTailCount = totalItemCount - headerCount;
						final int hh = listView.getHeight() - trackHeight;
						int sectionPosition = sectionIndexer.getSectionForPosition(adjHeadCount);
						int sectionStart = sectionIndexer.getPositionForSection(sectionPosition);
						int nextSectionStart = sectionIndexer.getPositionForSection(sectionPosition + 1);
						int nSections = sections.length;
						View firstChild = listView.getChildAt(0);
						// Section-based placement: the first visible row's fractional index (its
						// scrolled-off part over its height) becomes a position in section units,
						// scaled to the free height. E.g. row 30 in a section spanning rows
						// 20..40, section 1 of 4, gives ((30-20)/20+1)/4 = 0.375 of the height.
						float incrementalPos = firstChild == null ? 0.0F
								: (float) (listView.getPaddingTop() - firstChild.getTop()) / firstChild.getHeight() + adjHeadCount;
						newThumbPosition = (int) (((incrementalPos - sectionStart) / (nextSectionStart - sectionStart) + sectionPosition)
								/ nSections * hh);
						if (adjHeadCount > 0 && adjHeadCount + visibleItemCount == adjTailCount) {
							// 已滚到底部：按最后一项露出的比例把滑块推向底端
							View lastChild = listView.getChildAt(visibleItemCount - 1);
							final float part = (float) (listView.getHeight() - listView.getPaddingBottom() - lastChild.getTop())
									/ lastChild.getHeight();
							newThumbPosition = (int) ((hh - newThumbPosition) * part + newThumbPosition);
						}
					}
				} else {
					// Linear placement, e.g. a 1000 px list with a 100 px thumb, first visible 45
					// of 100 and 10 visible, gives 900*45/90 = 450.
					newThumbPosition = (listView.getHeight() - trackHeight) * firstVisibleItem / (totalItemCount - visibleItemCount);
				}
				thumbPosition = newThumbPosition;

				// Bounds are laid out again once after draw's fade has moved the track sideways.
				if (needsLayout) {
					updateBounds();
					needsLayout = false;
				}
			}
			ready = true;
			// Any change of the first visible row shows the thumb again. setState clears the old
			// fade and, unless alwaysShow is set, a new fade is posted for 1.5 s later.
			if (firstVisibleItem != this.firstVisibleItem) {
				this.firstVisibleItem = firstVisibleItem;
				if (state != STATE_DRAGGING) {
					setState(STATE_VISIBLE);
					if (!alwaysShow) {
						handler.postDelayed(fadeTask, 1500);
					}
				}
			}
		}
	}

	public final void draw(Canvas canvas) {
		if (state == STATE_NONE) {
			return;
		}
		final int y = thumbPosition;
		final int viewWidth = listView.getWidth();
		int alpha = -1;
		// During EXIT the thumb slides off its side as the FadeTask alpha drops, and below half of
		// 208 it also fades. E.g. alpha 52 on the right puts the left edge at viewWidth -
		// trackWidth/4 and sets alpha 104.
		if (state == STATE_EXIT) {
			alpha = fadeTask.getAlpha();
			if (alpha < 208 / 2) {
				trackDrawable.setAlpha(2 * alpha);
			}
			int left;
			switch (position) {
			case POSITION_LEFT:
				left = -trackWidth + (trackWidth * alpha) / 208;
				break;
			case POSITION_RIGHT:
				left = viewWidth - (trackWidth * alpha) / 208;
				break;
			default:
				left = 0;
			}
			trackDrawable.setBounds(left, 0, left + trackWidth, trackHeight);
			needsLayout = true;
		}

		// The overlay track is centred on the thumb's column and spans the list height minus half
		// the thumb height at each end.
		if (overlayDrawable != null) {
			final Rect bounds = trackDrawable.getBounds();
			final int left = bounds.left;
			final int top = (bounds.bottom - bounds.top) / 2;
			final int width = overlayDrawable.getIntrinsicWidth();
			final int overlayOffset = left + trackWidth / 2 - width / 2;
			overlayDrawable.setBounds(overlayOffset, top, overlayOffset + width, listView.getHeight() - top);
			overlayDrawable.draw(canvas);
		}
		// The track drawable is bounded from y=0, so the canvas is shifted to draw it at
		// thumbPosition and then shifted back.
		canvas.translate(0, y);
		trackDrawable.draw(canvas);
		canvas.translate(0, -y);
		if (state == STATE_DRAGGING && hasSection && thumbDrawable != null) {
			// 预览框放在滑块旁边
			if (previewStyle == 1) {
				int previewLeft, previewTop;
				switch (position) {
				case POSITION_LEFT:
					previewLeft = Math.min(trackDrawable.getBounds().right + trackWidth, listView.getWidth() - previewSize);
					break;
				default:
					previewLeft = Math.max(0, trackDrawable.getBounds().left - trackWidth - previewSize);
				}
				previewTop = Math.max(0, Math.min((trackHeight - previewSize) / 2 + y, listView.getHeight() - previewSize));
				RectF r = previewRect;
				r.left = previewLeft;
				r.right = r.left + previewSize;
				r.top = previewTop;
				r.bottom = r.top + previewSize;
				if (thumbDrawable != null) {
					thumbDrawable.setBounds((int) r.left, (int) r.top, (int) r.right, (int) r.bottom);
				}
			}
			thumbDrawable.draw(canvas);

			Paint paintObj = paint;
			final float descent = paintObj.descent();
			RectF rf = previewRect;
			Rect rawRect = paddingRect;
			thumbDrawable.getPadding(rawRect);
			// Text is centred in the preview box and shifted by half the drawable's padding; the
			// baseline sits a quarter of previewSize below the centre, less the font descent.
			final int dw = (rawRect.right - rawRect.left) / 2;
			final int dh = (rawRect.bottom - rawRect.top) / 2;
			String text = this.currentSection;
			int sx = ((int) (rf.left + rf.right)) / 2 - dw;
			float sy = ((int) (rf.bottom + rf.top)) / 2 + previewSize / 4 - descent - dh; // baseline coordinate
			canvas.drawText(text, sx, sy, paintObj);
		} else if (state == STATE_EXIT) {
			// EXIT ends at alpha 0. Until then only the thumb strip, or the whole column when an
			// overlay is drawn, is invalidated so that draw runs again for the next frame.
			if (alpha == 0) {
				setState(STATE_NONE);
			} else {
				if (overlayDrawable != null) {
					listView.invalidate(viewWidth - trackWidth, 0, viewWidth, listView.getHeight());
				} else {
					listView.invalidate(viewWidth - trackWidth, y, viewWidth, y + trackHeight);
				}
			}
		}
	}

	/**
	 * scrollBar始终可见
	 *
	 * @param alwaysShow
	 *            control the scrollBar
	 */
	public final void setAlwaysShow(boolean alwaysShow) {
		this.alwaysShow = alwaysShow;
		// Turning it on cancels the pending fade; turning it off restarts the 1.5 s fade only if
		// the thumb is in the visible state.
		if (alwaysShow) {
			handler.removeCallbacks(fadeTask);
			setState(STATE_VISIBLE);
		} else {
			if (state == STATE_VISIBLE)
				handler.postDelayed(fadeTask, 1500);
		}
	}

	public final boolean isAlwaysShow() {
		return alwaysShow;
	}

	public final boolean onInterceptTouchEvent(MotionEvent me) {
		// A press on the thumb starts the drag at once and claims the gesture. Inside a scrolling
		// container it only records touchY and arms dragging, so a parent can still scroll.
		switch (MotionEventCompat.getActionMasked(me)) {
		case MotionEvent.ACTION_DOWN:
			if (state > STATE_NONE && isTouchOnThumb(me.getX(), me.getY())) {
				if (!listView.isInScrollingContainer()) {
					startDrag();
					return true;
				}
				touchY = me.getY();
				scheduleDrag();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			cancelDrag();
			break;
		}
		return false;
	}

	public final int getTrackWidth() {
		return trackWidth;
	}

	/**
	 * The states are ordered so that state > STATE_NONE means the thumb is showing.
	 */
	private static final int STATE_VISIBLE = 2;
	private static final int STATE_DRAGGING = 3;
	private static final int STATE_EXIT = 4;
	private static final int STATE_NONE = 0;

	private static final int POSITION_LEFT = 1;
	private static final int POSITION_RIGHT = 2;
	private FadeTask fadeTask;
	private final Runnable hideRunnable = new ScrollTask(this);
	AbsListView listView;

	public final void setState(int state) {
		switch (state) {
		case STATE_NONE:
			handler.removeCallbacks(fadeTask);
			listView.invalidate();
			break;
		case STATE_VISIBLE:
			// Bounds are reset only when entering VISIBLE, then the case falls through so VISIBLE
			// and DRAGGING both cancel the fade.
			if (this.state != STATE_VISIBLE) {
				updateBounds();
			}
			// fall through
		case STATE_DRAGGING:
			handler.removeCallbacks(fadeTask);
			break;
		case STATE_EXIT: {
			int viewWidth = listView.getWidth();
			listView.invalidate(viewWidth - trackWidth, thumbPosition, viewWidth, thumbPosition + trackHeight);
			break;
		}
		default:
			break;
		}
		// The state is stored after the switch, so the check above still sees the previous state.
		this.state = state;
		updateStateDrawables();
	}

	public final boolean onTouchEvent(MotionEvent me) {
		boolean handled = false;
		if (state != STATE_NONE) {
			final int action = me.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				if (isTouchOnThumb(me.getX(), me.getY())) {
					if (!listView.isInScrollingContainer()) {
						startDrag();
						handled = true;
					} else {
						touchY = me.getY();
						scheduleDrag();
						return handled;
					}
				}
			} else if (action == MotionEvent.ACTION_UP) {
				// A release while still armed (the finger never passed touchSlop) is a jump: the
				// thumb moves to the finger, clamped, and the list scrolls to the matching
				// fraction.
				if (dragging) {
					startDrag();
					final int viewHeight = listView.getHeight();
					// offset to center on thumb
					final int offset = (int) me.getY() - trackHeight + 10;
					if (offset < 0)
						thumbPosition = 0;
					else if (offset + trackHeight > viewHeight)
						thumbPosition = viewHeight - trackHeight;
					else {
						thumbPosition = offset;
					}
					scrollToFraction((float) thumbPosition / (viewHeight - trackHeight));
					cancelDrag();
				}
				// Ending a real drag lets parents intercept again, reports scroll state 0 and,
				// unless alwaysShow is set, schedules the fade after 1 s.
				if (state == STATE_DRAGGING) {
					if (listView != null) {
						listView.requestDisallowInterceptTouchEvent(false);
						listView.reportScrollStateChange(0);// 结束快速滚动;
					}

					setState(STATE_VISIBLE);
					Handler handler = this.handler;
					handler.removeCallbacks(fadeTask);
					if (!alwaysShow) {
						handler.postDelayed(fadeTask, 1000);
					}
					listView.invalidate();
					handled = true;
				}
			} else if (action == MotionEvent.ACTION_MOVE) {
				if (dragging) {
					// Movement past touchSlop turns an armed press into a drag, the same as
					// startDrag followed by cancelDrag.
					if (Math.abs(me.getY() - touchY) > touchSlop) {
						setState(STATE_DRAGGING);
						if (adapter == null && listView != null) {
							refreshAdapter();
						}
						if (listView != null) {
							listView.requestDisallowInterceptTouchEvent(true);
							listView.reportScrollStateChange(1);// 来自用户的 fast scroller
						}
						cancelTouch();
						cancelDrag();
					}
				}
				if (state == STATE_DRAGGING) {
					final int viewHeight = listView.getHeight();
					// offset to center on thumb
					final int offset = (int) me.getY() - trackHeight + 10;
					int newThumbPos = 0;
					if (offset < 0)
						newThumbPos = 0;
					else if (offset + trackHeight > viewHeight)
						newThumbPos = viewHeight - trackHeight;
					else
						newThumbPos = offset;
					// Moves under 2 px are consumed without scrolling.
					if (Math.abs(thumbPosition - newThumbPos) < 2)
						return true;

					thumbPosition = newThumbPos;
					if (ready)
						scrollToFraction((float) thumbPosition / (viewHeight - trackHeight));
					handled = true;
				}
			} else if (action == MotionEvent.ACTION_CANCEL)
				cancelDrag();
		}
		return handled;
	}

	final void startDrag() {
		// Enters DRAGGING, stops parents from intercepting, reports scroll state 1 and cancels the
		// list's own touch.
		setState(STATE_DRAGGING);
		if (adapter == null && listView != null) {
			refreshAdapter();
		}
		if (listView != null) {
			listView.requestDisallowInterceptTouchEvent(true);
			listView.reportScrollStateChange(1);// 来自用户的 fast scroller
		}
		cancelTouch();
	}

	public final void hide() {
		setState(STATE_NONE);
	}

	public final int getState() {
		return state;
	}

	/**
	 * 设置scrollBar始终可见
	 */
	public final void markVisible() {
		// Has an effect only with alwaysShow, which onScroll already forces to visible.
		if (alwaysShow)
			visible = true;
	}

	public final void clearAdapter() {
		// With the adapter null, onScroll or the next drag calls refreshAdapter again.
		adapter = null;
	}
}
