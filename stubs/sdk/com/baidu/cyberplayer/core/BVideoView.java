/*
 * Stand-in for the Baidu player SDK's BVideoView, which no package registry serves. It decodes and
 * draws nothing: it keeps the source, the play state and a position that runs with the clock while
 * playing. Preparing reads the duration from the source's metadata on a worker thread (an
 * unreadable source is reported to the error listener); 0 means the duration is not known, and
 * then playback has no end of its own. Reaching the end and stopPlayback both report completion
 * (OnCompletionWithParam with 0), stopPlayback at once, on the caller's thread.
 */
package com.baidu.cyberplayer.core;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

public class BVideoView extends View {

	public interface OnPreparedListener {
		void onPrepared();
	}

	public interface OnCompletionListener {
		void onCompletion();
	}

	public interface OnCompletionWithParamListener {
		void OnCompletionWithParam(int param);
	}

	public interface OnErrorListener {
		boolean onError(int what, int extra);
	}

	public interface OnInfoListener {
		boolean onInfo(int what, int extra);
	}

	private static final int IDLE = 0, PREPARING = 1, PLAYING = 2, PAUSED = 3;

	private static String accessKey;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable endRunnable = new Runnable() {
		@Override
		public void run() {
			if (state == PLAYING) {
				end();
			}
		}
	};
	private OnPreparedListener preparedListener;
	private OnCompletionListener completionListener;
	private OnCompletionWithParamListener completionWithParamListener;
	private OnErrorListener errorListener;
	private String path;
	private int state = IDLE;
	/** Counts sources and stops, so a prepare that finishes late for an old one is dropped. */
	private int generation = 0;
	private long positionMs = 0;
	private long startedAt = 0;
	private long durationMs = 0;
	/**
	 * Stored only: nothing in this stub reads cacheTime, decodeMode, cacheInfoShown or
	 * scalingMode, so none of them alters playback, whereas the SDK's player decodes and draws the
	 * video these settings apply to.
	 */
	private float cacheTime;
	private int decodeMode;
	private boolean cacheInfoShown;
	private int scalingMode;

	public BVideoView(Context context) {
		super(context);
	}

	public BVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public static void setAK(String ak) {
		accessKey = ak;
	}

	public void setCacheTime(float seconds) {
		cacheTime = seconds;
	}

	public void setDecodeMode(int mode) {
		decodeMode = mode;
	}

	public void showCacheInfo(boolean show) {
		cacheInfoShown = show;
	}

	public void setVideoScalingMode(int mode) {
		scalingMode = mode;
	}

	public void setOnPreparedListener(OnPreparedListener listener) {
		preparedListener = listener;
	}

	public void setOnCompletionListener(OnCompletionListener listener) {
		completionListener = listener;
	}

	public void setOnCompletionWithParamListener(OnCompletionWithParamListener listener) {
		completionWithParamListener = listener;
	}

	public void setOnErrorListener(OnErrorListener listener) {
		errorListener = listener;
	}

	public void setVideoPath(String videoPath) {
		reset();
		path = videoPath;
	}

	public void start() {
		if (state == PAUSED) {
			resume();
		} else if (state == IDLE && path != null) {
			state = PREPARING;
			prepare(path, generation);
		}
	}

	public void pause() {
		if (state == PLAYING) {
			positionMs = currentMs();
			state = PAUSED;
			handler.removeCallbacks(endRunnable);
		}
	}

	public void resume() {
		if (state == PAUSED) {
			play();
		}
	}

	public void stopPlayback() {
		if (state != IDLE) {
			end();
		}
	}

	public boolean isPlaying() {
		return state == PLAYING;
	}

	public void seekTo(double seconds) {
		long target = Math.max(0L, (long) (seconds * 1000));
		positionMs = durationMs > 0 ? Math.min(target, durationMs) : target;
		if (state == PLAYING) {
			play();
		}
	}

	/** Seconds. */
	public int getCurrentPosition() {
		return (int) (currentMs() / 1000);
	}

	/** Seconds; 0 while not known. */
	public int getDuration() {
		return (int) (durationMs / 1000);
	}

	private long currentMs() {
		if (state != PLAYING) {
			return positionMs;
		}
		// The position here is the elapsed uptime since play() added to the saved position, capped
		// at a known duration. No media is read for it, unlike the SDK's player, whose position
		// follows the video it decodes.
		long now = positionMs + SystemClock.uptimeMillis() - startedAt;
		return durationMs > 0 ? Math.min(now, durationMs) : now;
	}

	private void play() {
		state = PLAYING;
		startedAt = SystemClock.uptimeMillis();
		handler.removeCallbacks(endRunnable);
		if (durationMs > 0) {
			handler.postDelayed(endRunnable, durationMs - positionMs);
		}
	}

	private void reset() {
		handler.removeCallbacks(endRunnable);
		generation++;
		state = IDLE;
		positionMs = 0;
		durationMs = 0;
	}

	private void end() {
		reset();
		if (completionListener != null) {
			completionListener.onCompletion();
		}
		if (completionWithParamListener != null) {
			completionWithParamListener.OnCompletionWithParam(0);
		}
	}

	private void prepare(final String source, final int forGeneration) {
		new Thread("BVideoView-prepare") {
			@Override
			public void run() {
				long duration = 0;
				boolean readable = true;
				MediaMetadataRetriever retriever = new MediaMetadataRetriever();
				try {
					if (source.startsWith("http://") || source.startsWith("https://")) {
						retriever.setDataSource(source, new HashMap<String, String>());
					} else {
						retriever.setDataSource(source);
					}
					String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
					if (value != null) {
						duration = Long.parseLong(value);
					}
				} catch (IllegalArgumentException e) {
					readable = false;
				} catch (RuntimeException e) {
					// The source opened but tells no duration.
				} finally {
					try {
						retriever.release();
					} catch (Exception e) {
						// nothing more to free
					}
				}
				final long knownDuration = duration;
				final boolean ok = readable;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (forGeneration == generation && state == PREPARING) {
							prepared(ok, knownDuration);
						}
					}
				});
			}
		}.start();
	}

	private void prepared(boolean readable, long duration) {
		if (!readable) {
			reset();
			if (errorListener != null) {
				errorListener.onError(1, 0);
			}
			return;
		}
		durationMs = duration;
		positionMs = 0;
		play();
		if (preparedListener != null) {
			preparedListener.onPrepared();
		}
	}
}
