/*
 * On playback completion, marks the given small video view as completed through its static setter
 * and does nothing else.
 */
package unnamed;

import com.baidu.cyberplayer.core.BVideoView;
import com.telnonor.video.FansVideoSmallView;

public final class FansVideoSmallViewCompletionListener implements BVideoView.OnCompletionListener {
	private FansVideoSmallView videoView;

	public FansVideoSmallViewCompletionListener(FansVideoSmallView videoview) {
		this.videoView = videoview;
	}

	@Override
	public void onCompletion() {
		FansVideoSmallView.setCompleted(this.videoView, true);
	}
}
