/*
 * Steps playback 5 seconds back, refreshes the progress display and restarts the five-second show
 * timer.
 */
package unnamed;

import android.view.View;

/**
 * 视频快退监听
 */
final class RewindClickListener implements View.OnClickListener {
	private MediaControllerLite owner;

	RewindClickListener(MediaControllerLite mediaControllerLite) {
		owner = mediaControllerLite;
	}

	@Override
	public final void onClick(View v) {
		// Example: at 20000 ms the seek target is 15000 ms.
		int pos = owner.player.getCurrentPositionMedia();
		pos -= 5000; // milliseconds
		owner.player.seekTo2(pos);
		owner.updateProgress();
		owner.show(5000);
	}

}
