/*
 * Single click handler shared by the full media controller's buttons, dispatching on view id. Each
 * click first pushes back the controller's auto-hide, then handles back, volume toggle, quality
 * choice and panel, fullscreen launch or replay. It reads and writes the controller's fields
 * directly, so the controller's constructor must have finished looking up its views before any
 * click arrives.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.app.Activity;
import android.os.Message;
import android.view.View;

 final  class ButtonClickListener implements View.OnClickListener
{
    private MediaController controller;

     ButtonClickListener(MediaController controller)
    {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view){
        // Reset the auto-hide timer: dropping any pending message 1 and re-sending it 5000 ms out
        // keeps the controls up for five seconds after each click.
        this.controller.handler.removeMessages(1);
        Message message = controller.handler.obtainMessage(1);
        this.controller.handler.sendMessageDelayed(message, 5000);
        switch (view.getId()){
            case R.id.backbutton:
                ((Activity)controller.context).finish();
                break;
            case R.id.btnVolume:
                // Toggle: an invisible bar is shown and set to the current system volume, a
                // visible one is hidden.
                if (this.controller.volumeBar.getVisibility() == View.INVISIBLE) {
                    this.controller.volumeBar.setVisibility(View.VISIBLE);
                    int volume = AppUtils.getVolume(controller.context);
                    int maxVolume = AppUtils.getMaxVolume(controller.context);
                    if (controller.volumeBar != null) {
                        controller.volumeBar.setVisibility(View.VISIBLE);
                        if (maxVolume > 0) {
                            // Scale volume to the bar's 0..1000 range, e.g. volume 7 of max 15
                            // gives 466; the maxVolume check avoids dividing by zero.
                            long volumePos = 1000L * volume / maxVolume;
                            controller.volumeBar.setProgressAndThumb((int) volumePos);
                        }
                        controller.handler.removeMessages(5);
                        controller.handler.sendEmptyMessageDelayed(5, 1000L);
                    }
                    this.controller.handler.removeMessages(5);
                } else {
                    this.controller.volumeBar.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.btnFluent:
                if (controller.controlsHolder != null)
                {
                    // Quality levels are 1, 2 and 3; setQuality also restyles the buttons, then
                    // the panel closes.
                    this.controller.setQuality(1);
                    this.controller.qualityPanel.setVisibility(View.GONE);
                }
                break;
            case R.id.btnSd:
                if (controller.controlsHolder != null)
                {
                    this.controller.setQuality(2);
                    this.controller.qualityPanel.setVisibility(View.GONE);
                }
                break;
            case R.id.btnHd:
                if (controller.controlsHolder != null)
                {
                    controller.setQuality(3);
                    this.controller.qualityPanel.setVisibility(View.GONE);
                }
                break;
            case R.id.btnFullscreen:
                if (controller.fullscreenLauncher != null)
                    controller.fullscreenLauncher.launchFullscreen(controller.lastPosition);
                break;
            case R.id.btnQuality:
                // The quality panel only toggles when at least one of the three quality buttons is
                // visible.
                if ((controller.qualityPanel != null) && ((
                        controller.fluentButton.getVisibility()== View.VISIBLE) || (
                        controller.sdButton.getVisibility()== View.VISIBLE) || (controller.hdButton.getVisibility()== View.VISIBLE))) {
                    if (controller.qualityPanel.getVisibility() == View.GONE) {
                        controller.qualityPanel.setVisibility(View.VISIBLE);
                        controller.updateQualityButtons();
                    } else {
                        controller.qualityPanel.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.btnReplay:
                // Reset the remembered position to zero before restarting the video.
                controller.lastPosition = 0;
                if (controller.fullscreenLauncher != null)
                    controller.fullscreenLauncher.restartVideo();
                break;

        }
    }
}
