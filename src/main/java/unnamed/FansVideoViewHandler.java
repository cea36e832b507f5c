/*
 * Runs UI actions for a video view by message code on the handler's thread. Code 1 enables the
 * media controls, 2 shows them with a 5000 timeout, 3 hides them and 4 shows the thumbnail. Codes
 * 1 to 3 do nothing when the view has no controller, and other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.telnonor.video.FansVideoView;

public final class FansVideoViewHandler extends Handler {
	private FansVideoView videoView;

	public FansVideoViewHandler(FansVideoView videoview) {
		this.videoView = videoview;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (FansVideoView.getMediaController(this.videoView) != null) {
				FansVideoView.getMediaController(this.videoView)
						.setControlsEnabled(true);
			}
			break;
		case 2:
			if (FansVideoView.getMediaController(this.videoView) != null) {
				FansVideoView.getMediaController(this.videoView)
						.show(5000);
			}
			break;
		case 3:
			if (FansVideoView.getMediaController(this.videoView) != null) {
				FansVideoView.getMediaController(this.videoView).hide();
			}
			break;
		case 4:
			this.videoView.showThumbnail();
		}
	}
}
