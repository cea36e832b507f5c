/*
 * Ignores info events from the player: onInfo always returns false, and the view passed to the
 * constructor is not stored.
 */
package unnamed;

import com.baidu.cyberplayer.core.BVideoView;
import com.telnonor.video.BDVideoView;

public final class BDVideoViewInfoListener implements BVideoView.OnInfoListener {
	public BDVideoViewInfoListener(BDVideoView videoview) {
	}

	@Override
	public boolean onInfo(int what, int extra) {
		return false;
	}
}
