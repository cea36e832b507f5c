/*
 * On a player error, shows a toast and queues message 4 on the small view's handler after 2000 ms.
 * It then stops progress updates, marks the view completed, and posts a hide to the view's
 * listener if there is one.
 */
package unnamed;

import com.baidu.cyberplayer.core.BVideoView;
import com.telnonor.video.FansVideoSmallView;

public final class FansVideoSmallViewErrorListener implements BVideoView.OnErrorListener {
	private FansVideoSmallView videoView;

	public FansVideoSmallViewErrorListener(FansVideoSmallView videoview) {
		this.videoView = videoview;
	}

	@Override
	public boolean onError(int paramInt1, int paramInt2) {
		ToastUtils.show(FansVideoSmallView.contextOf(this.videoView), "播放资源获取错误", false);
		FansVideoSmallView.handlerOf(this.videoView).sendEmptyMessageDelayed(4, 2000L);
		// This step expects the view to have a media controller, because it is not null-checked
		// here.
		FansVideoSmallView.getMediaController(this.videoView).updatingProgress = false;
		FansVideoSmallView.setCompleted(this.videoView, true);
		if (FansVideoSmallView.videoListenerOf(this.videoView) != null) {
			FansVideoSmallView.videoListenerOf(this.videoView).postHide();
		}

		return true;
	}
}
