/*
 * When the player reports it is prepared, enables the small video view's media controls and shows
 * them with a 5000 timeout, but only if the view has a media controller.
 */
package unnamed;

import com.baidu.cyberplayer.core.BVideoView;
import com.telnonor.video.BDVideoSmallView;

public final class BDSmallViewPreparedListener implements
    BVideoView.OnPreparedListener {
  private BDVideoSmallView videoView;

  public BDSmallViewPreparedListener(BDVideoSmallView videoview) {
    this.videoView = videoview;
  }

  @Override
  public void onPrepared() {
    if (BDVideoSmallView.getMediaController(this.videoView) != null)
      BDVideoSmallView.getMediaController(this.videoView).setControlsEnabled(true);
    // The controller is looked up again here, so a null at either check skips only that step.
    if (BDVideoSmallView.getMediaController(this.videoView) != null)
      BDVideoSmallView.getMediaController(this.videoView)
          .show(5000);
  }
}
