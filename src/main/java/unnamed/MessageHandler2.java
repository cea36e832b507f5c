/*
 * Handler behind the full controller's timers and focus moves, dispatching on message code: 1
 * hides, 2 is the self-rescheduling progress tick, 3 and 4 focus the volume button, 5 hides the
 * volume bar, 6 hides the controls and shows the overlay.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class MessageHandler2 extends Handler
{
    private MediaController controller;

    MessageHandler2(MediaController controller)
    {
        this.controller = controller;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what){
            default:
                return;
            case 1:
                this.controller.hide();
                return;
            case 2:
                int pos = this.controller.updateProgress();

                if ((this.controller.userSeeking) || (!this.controller.showing)
                        || (!this.controller.player.isPlaying2())){
                    return;
                }
                // Aligns the next tick with the next whole second, e.g. position 2300 ms waits 700
                // ms.
                sendMessageDelayed(obtainMessage(2), 1000 - pos % 1000);
                return;
            case 3:
                this.controller.volumeButton.requestFocus();
                return;
            case 4:
                this.controller.volumeButton.requestFocus();
                return;
            case 5:
                this.controller.volumeBar.setVisibility(View.INVISIBLE);
                return;
            case 6:
                controller.hide();
                break;
        }
        // Only case 6 reaches here, as every other case returns.
        controller.overlayLayout.setVisibility(View.VISIBLE);
    }
}
