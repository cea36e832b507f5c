/*
 * On a player error, shows a toast and queues message 4 on the view's handler after 2000 ms. It
 * then stops progress updates and marks the view completed.
 */
package unnamed;

import com.baidu.cyberplayer.core.BVideoView;
import com.telnonor.video.FansVideoView;

public final class FansVideoViewErrorListener implements BVideoView.OnErrorListener{
	private FansVideoView videoView;

	public FansVideoViewErrorListener(FansVideoView videoview) {
		this.videoView = videoview;
	}

	@Override
	public boolean onError(int paramInt1, int paramInt2) {
		ToastUtils.show(FansVideoView.contextOf(this.videoView), "播放资源获取错误", false);
		FansVideoView.handlerOf(this.videoView).sendEmptyMessageDelayed(4, 2000L);
		// This step expects the view to have a media controller, because it is not null-checked
		// here.
		FansVideoView.getMediaController(this.videoView).updatingProgress = false;
		FansVideoView.setCompleted(this.videoView, true);
		if (FansVideoView.videoListenerOf(this.videoView) != null){
			FansVideoView.videoListenerOf(this.videoView);
		}
		return true;
	}
}
