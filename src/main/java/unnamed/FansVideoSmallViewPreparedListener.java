/*
 * When the player is prepared, clears the small view's completed flag and seeks to a start point.
 * It then marks the player as pending play, turns on progress updates, and queues messages 1 and 2
 * on the view's handler.
 */
package unnamed;

import android.util.Log;

import com.baidu.cyberplayer.core.BVideoView;
import com.telnonor.video.FansVideoSmallView;

public final class FansVideoSmallViewPreparedListener implements BVideoView.OnPreparedListener {
	private FansVideoSmallView videoView;

	public FansVideoSmallViewPreparedListener(FansVideoSmallView videoview) {
		this.videoView = videoview;
	}

	@Override
	public void onPrepared() {
		int i = 0;
        if (FansVideoSmallView.videoListenerOf(this.videoView) != null)
            FansVideoSmallView.videoListenerOf(this.videoView);
        FansVideoSmallView.setCompleted(this.videoView, false);
		// Start point: the controller's lastPosition, raised to 0 if negative, or 0 when there is
		// no controller.
		int position = 0;
		if (FansVideoSmallView.getMediaController(this.videoView) != null) {
			position = FansVideoSmallView.getMediaController(this.videoView).lastPosition;
			if (position < 0) {
				position = 0;
			}
		}
		// If the view was flagged as preparing, the flag is cleared and playback starts from 0;
		// otherwise it resumes from the saved position.
		if (FansVideoSmallView.isPreparing(this.videoView)) {
			FansVideoSmallView.clearPreparing(this.videoView, false);
		} else {
			i = position;
		}
		// The position is divided by 1000, so 83500 is passed as 83.5.
		FansVideoSmallView.videoViewOf(this.videoView).seekTo(i / 1000.0);

		Log.i("VideoViewActivity", "onPrepared" + i);
		FansVideoSmallView.videoViewOf(this.videoView).pendingPlay = true;
		// This step expects the view to have a media controller.
		FansVideoSmallView.getMediaController(this.videoView).updatingProgress = true;
		FansVideoSmallView.handlerOf(this.videoView).sendEmptyMessage(1);
		FansVideoSmallView.handlerOf(this.videoView).sendEmptyMessage(2);
	}
}
