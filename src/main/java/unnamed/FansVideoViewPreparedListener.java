/*
 * When the player is prepared, clears the view's completed flag and seeks to a start point. It
 * then marks the player as pending play, turns on progress updates, and queues messages 1 and 2 on
 * the view's handler.
 */
package unnamed;

import android.util.Log;

import com.baidu.cyberplayer.core.BVideoView;
import com.telnonor.video.FansVideoView;

public final class FansVideoViewPreparedListener implements BVideoView.OnPreparedListener {
	private FansVideoView videoView;

	public FansVideoViewPreparedListener(FansVideoView videoview) {
		this.videoView = videoview;
	}

	@Override
	public void onPrepared() {
		int i = 0;
        if (FansVideoView.videoListenerOf(this.videoView) != null)
            FansVideoView.videoListenerOf(this.videoView);
        FansVideoView.setCompleted(this.videoView, false);
		// Start point: the controller's lastPosition, raised to 0 if negative, or 0 when there is
		// no controller.
		int position = 0;
		if (FansVideoView.getMediaController(this.videoView) != null) {
			position = FansVideoView.getMediaController(this.videoView).lastPosition;
			if (position < 0) {
				position = 0;
			}
		}
		// A view flagged as preparing has the flag cleared and starts from 0; otherwise it resumes
		// from the saved position.
		if (FansVideoView.isPreparing(this.videoView)) {
			FansVideoView.clearPreparing(this.videoView, false);
		} else {
			i = position;
		}
		// The position is divided by 1000, so 83500 is passed as 83.5.
		FansVideoView.videoViewOf(this.videoView).seekTo(i / 1000.0);

		Log.i("VideoViewActivity", "onPrepared" + i);
		FansVideoView.videoViewOf(this.videoView).pendingPlay = true;
		// This step expects the view to have a media controller.
		FansVideoView.getMediaController(this.videoView).updatingProgress = true;
		FansVideoView.handlerOf(this.videoView).sendEmptyMessage(1);
		FansVideoView.handlerOf(this.videoView).sendEmptyMessage(2);
	}
}
