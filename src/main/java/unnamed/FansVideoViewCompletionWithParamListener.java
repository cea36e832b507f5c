/*
 * Handles completion with a status code for a video view. It marks the view completed and clears
 * the player's pendingPlay flag. For code 0 it allows play again when a controller exists; any
 * other code shows the thumbnail. Finally it stops progress updates on the controller.
 */
package unnamed;

import android.util.Log;

import com.baidu.cyberplayer.core.BVideoView;
import com.telnonor.video.FansVideoView;

public final class FansVideoViewCompletionWithParamListener implements BVideoView.OnCompletionWithParamListener {
	private FansVideoView videoView;

	public FansVideoViewCompletionWithParamListener(FansVideoView videoview) {
		this.videoView = videoview;
	}

	@Override
	public void OnCompletionWithParam(int param) {
		FansVideoView.setCompleted(this.videoView, true);
		try {
			FansVideoView.videoViewOf(this.videoView).pendingPlay = false;
			switch (param) {
			case 0:
				if (FansVideoView.getMediaController(this.videoView) != null) {
					Log.i("VideoViewActivity",
							"OnCompletionWithParam:"
									+ FansVideoView.getMediaController(this.videoView).lastPosition);
					FansVideoView.allowPlay(this.videoView, true);
				}
				if (FansVideoView.videoListenerOf(this.videoView) != null){
					FansVideoView.videoListenerOf(this.videoView);
				}
				break;
	        default:
	            // A failing showThumbnail is swallowed on its own so that the progress flag below
	            // is still cleared. Other exceptions go to ErrorLogger.
	            try {
	                videoView.showThumbnail();
	            } catch (Exception ignored) {
	            }
			}
			if (FansVideoView.getMediaController(this.videoView) != null)
				FansVideoView.getMediaController(this.videoView).updatingProgress = false;
		} catch (Exception e) {
			ErrorLogger.logException(e);
		}
	}
}
