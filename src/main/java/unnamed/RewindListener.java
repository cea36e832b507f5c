/*
 * Click handler that seeks the player five seconds back from its current position, refreshes the
 * progress views and keeps the controls up for five seconds.
 */
package unnamed;

import android.view.View;

final class RewindListener implements View.OnClickListener
{
    private MediaController controller;

     RewindListener(MediaController controller)
    {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view)
    {
        int seekPositoin = -5000 + this.controller.player.getCurrentPositionMedia();
        this.controller.player.seekTo2(seekPositoin);
        this.controller.updateProgress();
        this.controller.show(5000);
    }
}
