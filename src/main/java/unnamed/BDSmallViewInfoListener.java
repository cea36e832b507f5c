/*
 * Ignores info events from the player: onInfo always returns false, and the view passed to the
 * constructor is not stored.
 */
package unnamed;

import com.baidu.cyberplayer.core.BVideoView;
import com.telnonor.video.BDVideoSmallView;

public final class BDSmallViewInfoListener implements BVideoView.OnInfoListener {
	public BDSmallViewInfoListener(BDVideoSmallView videoview) {
	}

	@Override
	public boolean onInfo(int what, int extra) {
		return false;
	}
}
