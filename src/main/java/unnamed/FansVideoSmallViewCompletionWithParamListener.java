/*
 * Handles completion with a status code for a small video view. It marks the view completed and
 * clears the player's pendingPlay flag. For code 0 it allows play again when a controller exists
 * and posts a refresh to the view's listener if there is one; any other code shows the thumbnail.
 * Finally it stops progress updates on the controller.
 */
package unnamed;

import android.util.Log;

import com.baidu.cyberplayer.core.BVideoView;
import com.telnonor.video.FansVideoSmallView;

public final class FansVideoSmallViewCompletionWithParamListener implements BVideoView.OnCompletionWithParamListener {
	private FansVideoSmallView videoView;

	public FansVideoSmallViewCompletionWithParamListener(FansVideoSmallView videoview) {
		this.videoView = videoview;
	}

	@Override
	public void OnCompletionWithParam(int param) {
		FansVideoSmallView.setCompleted(this.videoView, true);
		try {
			FansVideoSmallView.videoViewOf(this.videoView).pendingPlay = false;
			switch (param) {
			case 0:
				if (FansVideoSmallView.getMediaController(this.videoView) != null) {
					Log.i("VideoViewActivity",
							"OnCompletionWithParam:"
									+ FansVideoSmallView.getMediaController(this.videoView).lastPosition);
					FansVideoSmallView.allowPlay(this.videoView, true);
				}
				if (FansVideoSmallView.videoListenerOf(this.videoView) != null) {
					FansVideoSmallView.videoListenerOf(this.videoView).postRefresh();
				}
				break;
	        default:
	            // A failing showThumbnail is swallowed on its own so that the progress flag below
	            // is still cleared. Other exceptions in these steps go to ErrorLogger instead of
	            // leaving the callback.
	            try {
	                videoView.showThumbnail();
	            } catch (Exception ignored) {
	            }
			}
			if (FansVideoSmallView.getMediaController(this.videoView) != null)
				FansVideoSmallView.getMediaController(this.videoView).updatingProgress = false;
		} catch (Exception e) {
			ErrorLogger.logException(e);
		}
	}
}
