/*
 * When the player reports it is prepared, enables the video view's media controls and shows them
 * with a 5000 timeout, but only if the view has a media controller.
 */
package unnamed;

import com.baidu.cyberplayer.core.BVideoView;
import com.telnonor.video.BDVideoView;

public final class BDVideoViewPreparedListener implements BVideoView.OnPreparedListener {
	private BDVideoView videoView;

	public BDVideoViewPreparedListener(BDVideoView videoview) {
		this.videoView = videoview;
	}

	@Override
	public void onPrepared() {
		if (BDVideoView.getMediaController(this.videoView) != null) {
			BDVideoView.getMediaController(
					this.videoView).setControlsEnabled(true);
		}
		if (BDVideoView.getMediaController(this.videoView) != null) {
			BDVideoView.getMediaController(
					this.videoView).show(5000);
		}
	}
}
