/*
 * Provides the full-size counterpart of the small BVideoView wrapper. It routes taps and drags
 * into MediaController toggling, brightness, volume and seeking, and reports state through
 * MediaPlayerControl. Unlike the small view, it hides the controller's volumeBar on release. Media
 * positions are the base view's values multiplied by 1000. seekTo2 either seeks at once or saves
 * the target in lastPosition, depending on whether playback is running or pendingPlay is set.
 * touchStartX and touchStartY carry the last accepted drag point between move events.
 */
package com.telnonor.video;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.cyberplayer.core.BVideoView;

import unnamed.BDVideoViewInfoListener;
import unnamed.BDVideoViewPreparedListener;
import unnamed.MediaController;
import unnamed.MediaPlayerControl;
import unnamed.AppUtils;

public class BDVideoView extends BVideoView
	implements MediaPlayerControl
{

	public BDVideoView(Context context)
	{
		super(context);
		// This listener receives the view before the context field is set, and no reference to it
		// is stored here.
		new BDVideoViewPreparedListener(this);
		new BDVideoViewInfoListener(this);
		this.context = context;
	}

	public BDVideoView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		new BDVideoViewPreparedListener(this);
		new BDVideoViewInfoListener(this);
		this.context = context;
	}

	public BDVideoView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		new BDVideoViewPreparedListener(this);
		new BDVideoViewInfoListener(this);
		this.context = context;
	}

	/**
	 * Exposes the private controller field to callers that hold only the view; the result is null
	 * until a controller is set.
	 */
	public static MediaController getMediaController(BDVideoView view)
	{
		return view.mediaController;
	}

	private boolean isPlayingOrPending()
	{
		// The engine may not report playing yet while pendingPlay is true, so gestures and seeks
		// are still allowed in that state.
		return isPlaying() || pendingPlay;
	}

	@Override
	public final void seekTo2(int i)
	{
		Log.i("BDVideoView", (new StringBuilder("pos")).append(i).toString());
		if(isPlayingOrPending())
		{
			// The clamp only handles overshoot past the end; the value 10 is in media units, so
			// the seek lands 0.01 before the end.
			if(i >= getDurationMedia())
				i = getDurationMedia() - 10;
			seekTo(((double)i * 1.0D) / 1000D);
			lastPosition = 0;
		} else
		{
			lastPosition = i;
		}
	}

	public final void startPlayback()
	{
		playRequested = true;
		start();
	}

	@Override
	public final void pause2()
	{
		if(isPlaying())
		{
			// lastPosition is stored in media units, the same scale seekTo2 accepts.
			lastPosition = getCurrentPositionMedia();
			playRequested = false;
			pause();
		}
	}

	@Override
	public final boolean isPlaying2()
	{
		// canPause reflects the engine, while this reflects the last start or pause request; the
		// two can differ.
		return playRequested;
	}

	@Override
	public final boolean canPause()
	{
		return isPlaying();
	}

	@Override
	public final boolean canSeekForward()
	{
		// Returns whether a volume drag is running, since adjusting is set only in the right-half
		// vertical branches.
		return adjusting;
	}

	@Override
	public int getBufferPercentageMedia()
	{
		// Always reports 0, whatever the buffer state.
		return 0;
	}

	@Override
	public int getCurrentPositionMedia()
	{
		return getCurrentPosition() * 1000;
	}

	@Override
	public int getDurationMedia()
	{
		// For example, a base duration of 120 gives 120000.
		return getDuration() * 1000;
	}

	public int getLastPosition()
	{
		return lastPosition;
	}

	@Override
	public final void start2()
	{
		playRequested = true;
		// Resumes rather than starts; use startPlayback to call start().
		resume();
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionevent)
	{
		boolean flag = false;
		viewWidth = getMeasuredWidth();
		viewHeight = getMeasuredHeight();
		float f = motionevent.getX();
		float f1 = motionevent.getY();
		switch(motionevent.getAction())
		{
		default:
			// Cancel and pointer actions fall here and are consumed without resetting touch state.
			return true;

		case MotionEvent.ACTION_DOWN:
			touchStartX = f;
			touchStartY = f1;
			touchDownX = (int)f;
			touchDownY = (int)f1;
			break;

		case MotionEvent.ACTION_UP:
			if(Math.abs((float)touchDownX - f) > (float)touchSlop || Math.abs((float)touchDownY - f1) > (float)touchSlop);
			// Only this branch toggles the controller, which requires both axes strictly under 20
			// px and a controller attached.
			if(Math.abs((float)touchDownX - f) < (float)touchSlop && Math.abs((float)touchDownY - f1) < (float)touchSlop && mediaController != null)
			{
				if(mediaController.showing)
					mediaController.hide();
				else
					mediaController.show(5000);
				touchStartX = 0.0F;
				touchStartY = 0.0F;
				touchDownX = 0;
				adjusting = false;
				// The volume bar is set to INVISIBLE on every release, whether or not it was a
				// tap.
				mediaController.volumeBar.setVisibility(View.INVISIBLE);
			} else
			{
				// Drag releases reset the same fields as a tap but leave the controller's
				// visibility unchanged.
				touchStartX = 0.0F;
				touchStartY = 0.0F;
				touchDownX = 0;
				adjusting = false;
				if(mediaController != null)
					mediaController.volumeBar.setVisibility(View.INVISIBLE);
			}
			break;

		case MotionEvent.ACTION_MOVE:
			// Sign gives direction: a positive f2 means rightward, a positive f4 means downward.
			float f2 = f - touchStartX;
			float f4 = f1 - touchStartY;
			float f5 = Math.abs(f2);
			float f6 = Math.abs(f4);
			// Vertical wins only when its delta is strictly larger. Each matching branch shows the
			// controller for 5000 before acting.
			if(f5 > (float)touchSlop && f6 > (float)touchSlop)
			{
				if(f5 < f6)
				{
					if(mediaController != null)
						mediaController.show(5000);
					flag = true;
				} else
				{
					if(mediaController != null)
						mediaController.show(5000);
				}
			} else
			if(f5 < (float)touchSlop && f6 > (float)touchSlop)
			{
				if(mediaController != null)
					mediaController.show(5000);
				flag = true;
			} else
			if(f5 > (float)touchSlop && f6 < (float)touchSlop)
			{
				if(mediaController != null)
					mediaController.show(5000);
			}
			else
				break;
			// vertical drag: left half changes brightness, right half volume; horizontal drag seeks
			if(flag)
			{
				// The screen is split at half the measured width, which is re-read on every event.
				if(f < viewWidth / 2.0F)
				{
					if(f4 > 0.0F)
					{
						if(isPlayingOrPending())
						{
							// A downward drag on the left half lowers brightness by (f6 /
							// viewHeight) × 765, truncated. The new value goes to AppUtils
							// unclamped.
							int j = (int)((f6 / viewHeight) * 255F * 3F);
							int k = AppUtils.getBrightness((Activity)context) - j;
							AppUtils.setBrightness((Activity)context, k);
						}
					} else
					if(f4 < 0.0F && isPlayingOrPending())
					{
						int l = (int)((f6 / viewHeight) * 255F * 3F);
						int i1 = l + AppUtils.getBrightness((Activity)context);
						AppUtils.setBrightness((Activity)context, i1);
					}
				} else
				if(f4 > 0.0F)
				{
					if(isPlayingOrPending())
					{
						adjusting = true;
						// Passes the raw pixel distance and height to AppUtils, which does the
						// scaling.
						AppUtils.decreaseVolume(context, f6, viewHeight);
					}
				} else
				if(f4 < 0.0F && isPlayingOrPending())
				{
					adjusting = true;
					AppUtils.increaseVolume(context, f6, viewHeight);
				}
			} else
			if(f2 > 0.0F)
			{
				int j1 = getCurrentPositionMedia();
				// Forward seek adds the width fraction of the full duration. Results past the end
				// are clamped in seekTo2.
				seekTo2(j1 + (int)((f5 / viewWidth) * (float)getDurationMedia()));
			} else
			if(f2 < 0.0F)
				seekTo2((int)((double)getCurrentPositionMedia() - (double)((f5 / viewWidth) * (float)getDurationMedia())));
			// Updating here makes the next move measure only the new movement.
			touchStartX = f;
			touchStartY = f1;
			break;
		}
		return true;
	}

	public void setMediaController(MediaController mediacontroller)
	{
		if(mediaController != null)
			mediaController.hide();
		mediaController = mediacontroller;
		if(mediaController != null)
		{
			// The controller is given this view as its player and has its controls enabled.
			mediaController.setPlayer(this);
			mediaController.setControlsEnabled(true);
		}
	}

	@Override
	public void setVideoPath(String s)
	{
		// Clearing lastPosition means a seek stored before the path change is not carried over.
		super.setVideoPath(s);
		playRequested = false;
		lastPosition = 0;
	}

	private boolean adjusting = false;
	private Context context;
	private int lastPosition;
	private MediaController mediaController;
	private boolean playRequested;
	private int touchDownX;
	private int touchDownY;
	private float touchStartX;
	private float touchStartY;
	private int touchSlop;
	private float viewHeight;
	private float viewWidth;
	public boolean pendingPlay;

    {
		playRequested = false;
		// The slop is compared against raw pixel deltas from getX and getY.
		touchSlop = 20;
		pendingPlay = false;
	}
}
