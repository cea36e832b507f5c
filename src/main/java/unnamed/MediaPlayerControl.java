/*
 * Playback operations the controllers and their listeners call; positions and durations are in
 * milliseconds, as formatTime treats them.
 */
package unnamed;

public interface MediaPlayerControl
{
    void seekTo2(int position);

    void pause2();

    boolean isPlaying2();

    boolean canPause();

    boolean canSeekForward();

    int getBufferPercentageMedia();

    int getCurrentPositionMedia();

    int getDurationMedia();

    void start2();

}
