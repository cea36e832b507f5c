/*
 * Jumps playback 15 seconds forward, refreshes the progress display and restarts the five-second
 * show timer.
 */
package unnamed;

import android.view.View;

/**
 * 视频前进监听
 */
final class ForwardClickListener implements View.OnClickListener {
	private MediaControllerLite owner;

	ForwardClickListener(MediaControllerLite mediaControllerLite) {
		owner = mediaControllerLite;
	}

	@Override
	public final void onClick(View v) {
		// Example: at 60000 ms the seek target is 75000 ms.
		int pos = owner.player.getCurrentPositionMedia();
		pos += 15000; // milliseconds
		owner.player.seekTo2(pos);
		owner.updateProgress();		
		owner.show(5000);
	}
}
