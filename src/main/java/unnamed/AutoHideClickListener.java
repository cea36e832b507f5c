/*
 * Handles clicks on the media controller. Every click restarts the five-second hide timer, and the
 * fullscreen button also hands the last playback position to the controller's listener.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.os.Message;
import android.view.View;

/**
 * 视频控制点击事件
 */
final class AutoHideClickListener implements View.OnClickListener {
	private MediaControllerLite owner;

	AutoHideClickListener(MediaControllerLite mediaControllerLite) {
		owner = mediaControllerLite;
	}

	@Override
	public final void onClick(View v) {
		// restart the auto-hide countdown
		owner.handler.removeMessages(1);
		// Message 1 was cleared just above, so only one delayed hide is ever pending and repeated
		// taps push it back instead of stacking.
		Message msg = owner.handler.obtainMessage(1);
		owner.handler.sendMessageDelayed(msg, 5000L);
		switch (v.getId()) {
			case R.id.btnFullscreen :
				if(owner.listener!=null){
					owner.listener.launch(owner.lastPosition);
				}
				break;
		}
	}
}
