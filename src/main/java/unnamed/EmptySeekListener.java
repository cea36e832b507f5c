/*
 * Seek bar listener that ignores progress changes. While a drag lasts it keeps the controls up and
 * stops position updates, and afterwards it refreshes the display and restarts those updates.
 */
package unnamed;

import android.widget.SeekBar;

/**
 * 进度条拖动监听，不处理进度变化
 */
final class EmptySeekListener implements SeekBar.OnSeekBarChangeListener {
	private MediaControllerLite owner;

	EmptySeekListener(MediaControllerLite mediaControllerLite) {
		owner = mediaControllerLite;
	}

	@Override
	public final void onProgressChanged(SeekBar bar, int progress,
			boolean fromuser) {
	}

	@Override
	public final void onStartTrackingTouch(SeekBar bar) {
		// 2000 * 1800 ms is one hour, which keeps the controls visible for the whole drag.
		owner.show(2000 * 1800);
		owner.userSeeking = true;
		owner.handler.removeMessages(2);
	}

	@Override
	public final void onStopTrackingTouch(SeekBar bar) {
		owner.userSeeking = false;
		owner.updateProgress();
		owner.updatePlayButton();
		owner.show(5000);

		// Restart update of seek bar position.
		owner.handler.sendEmptyMessage(2);
	}
}
