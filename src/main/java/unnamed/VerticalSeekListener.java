/*
 * Volume-bar listener for the full controller that only handles touch start and end, holding the
 * controls visible and pausing the progress tick during a drag.
 */
package unnamed;

import android.widget.SeekBar;

final class VerticalSeekListener implements SeekBar.OnSeekBarChangeListener
{
    private MediaController controller;

    VerticalSeekListener(MediaController controller)
    {
        this.controller = controller;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar)
    {
        this.controller.show(3600000);
        this.controller.userSeeking = true;
        this.controller.handler.removeMessages(2);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar)
    {
        // On release, clear the drag flag before updateProgress, which returns early while it is
        // set, then restart the tick.
        this.controller.userSeeking = false;
        this.controller.updateProgress();
        this.controller.updatePlayButton();
        this.controller.show(5000);
        this.controller.handler.sendEmptyMessage(2);
    }
}
