/*
 * On playback completion, marks the given video view as completed through its static setter and
 * does nothing else.
 */
package unnamed;

import com.baidu.cyberplayer.core.BVideoView;
import com.telnonor.video.FansVideoView;

public final class FansVideoViewCompletionListener implements
	BVideoView.OnCompletionListener {
	private FansVideoView videoView;

	public FansVideoViewCompletionListener(FansVideoView videoview) {
		this.videoView = videoview;
	}

	@Override
	public void onCompletion() {
		FansVideoView.setCompleted(this.videoView, true);
	}
}
