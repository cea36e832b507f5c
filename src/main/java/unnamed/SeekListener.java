/*
 * Seek-bar listener for the full controller: dragging seeks live and updates the position text,
 * while a touch holds the controls up and pauses the progress tick until release.
 */
package unnamed;

import android.widget.SeekBar;

final class SeekListener implements SeekBar.OnSeekBarChangeListener
{
    private MediaController controller;

    SeekListener(MediaController controller)
    {
        this.controller = controller;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        if (fromUser){
            // Map the 0..1000 bar to ms, e.g. progress 250 of a 200000 ms video seeks to 50000;
            // long math avoids overflow.
            long seekPositon = (long) this.controller.player.getDurationMedia() * progress / 1000L;
            this.controller.player.seekTo2((int) seekPositon);
            if (this.controller.positionView != null)
                this.controller.positionView.setText(this.controller.formatTime((int) seekPositon));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar)
    {
        // An hour-long timeout keeps the controls up for the whole drag.
        this.controller.show(3600000);
        this.controller.userSeeking = true;
        this.controller.handler.removeMessages(2);
    }


    @Override
    public final void onStopTrackingTouch(SeekBar seekBar)
    {
        this.controller.userSeeking = false;
        this.controller.updateProgress();
        this.controller.updatePlayButton();
        this.controller.show(5000);
        this.controller.handler.sendEmptyMessage(2);
    }
}
