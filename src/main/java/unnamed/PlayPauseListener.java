/*
 * Click handler that toggles the full controller's player between playing and paused, then redraws
 * the play icon and restarts the five-second auto-hide.
 */
package unnamed;

import android.view.View;

final class PlayPauseListener implements View.OnClickListener
{
    private MediaController controller;

    PlayPauseListener(MediaController controller)
    {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view)
    {
        if (this.controller.player.isPlaying2())
            this.controller.player.pause2();
        else
        this.controller.player.start2();
        this.controller.updatePlayButton();
        this.controller.show(5000);
    }
}
