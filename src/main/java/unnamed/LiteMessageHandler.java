/*
 * Handler driving the lite controller's timers: message 1 hides the controls, message 2 refreshes
 * progress and reschedules itself while the controls show and the player plays.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class LiteMessageHandler extends Handler
{
    private MediaControllerLite controller;

    LiteMessageHandler(MediaControllerLite controller)
    {
        this.controller = controller;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            default:
                return;
            case 1:
                this.controller.hide();
                return;
            case 2:
                int pos = this.controller.updateProgress();
                if ((this.controller.userSeeking) || (!this.controller.showing)
                        || (!this.controller.player.isPlaying2()))
                    return;
                // The next tick lands on the next whole second, e.g. position 12345 ms waits 655
                // ms.
                sendMessageDelayed(obtainMessage(2), 1000 - pos % 1000);
        }
    }
}
