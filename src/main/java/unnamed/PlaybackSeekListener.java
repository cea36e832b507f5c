/*
 * Seek bar listener that seeks the player while the user drags and keeps the controls up for the
 * drag. Afterwards it restores progress updates and the five-second hide.
 */
package unnamed;

import android.widget.SeekBar;

/**
 * 视频播放进度监听
 *
 */
final class PlaybackSeekListener implements SeekBar.OnSeekBarChangeListener {
	private MediaControllerLite owner;

	PlaybackSeekListener(MediaControllerLite mediaControllerLite) {
		owner = mediaControllerLite;
	}

	@Override
	public final void onProgressChanged(SeekBar bar, int progress,
			boolean fromuser) {
		if (!fromuser)
			// We're not interested in programmatically generated changes to
			// the progress bar's position.
			return;

		long duration = owner.player.getDurationMedia();
		// Progress is treated as per-mille of the duration. Example: a duration of 200000 ms and
		// progress 250 give 50000 ms. The long multiplication avoids int overflow.
		long newposition = (duration * progress) / 1000L;
		owner.player.seekTo2((int) newposition);
		if (owner.positionView != null)
			owner.positionView.setText(owner.formatTime((int) newposition));
	}

	@Override
	public final void onStartTrackingTouch(SeekBar bar) {
		// A one-hour timeout (3600000 ms) keeps the controls up while dragging.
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
