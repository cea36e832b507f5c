/*
 * Click handler that jumps the player 15 seconds ahead of its current position, refreshes the
 * progress display and keeps the controls up for five seconds.
 */
package unnamed;

import android.view.View;

final class ForwardListener implements View.OnClickListener
{
    private MediaController controller;

     ForwardListener(MediaController controller)
    {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view)
    {
        int seekPosition = 15000 + this.controller.player.getCurrentPositionMedia();
        this.controller.player.seekTo2(seekPosition);
        this.controller.updateProgress();
        this.controller.show(5000);
    }
}
