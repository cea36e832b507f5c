/*
 * Runnable that moves the wrapped GifDrawable to the frame index given at construction and then
 * redraws it.
 */
package unnamed;

import pl.droidsonroids.gif.GifDrawable;

public final class GifSeekRunnable implements Runnable {
    private GifDrawable drawable;
    private int frameIndex;

    public GifSeekRunnable(GifDrawable gifDrawable, int frameIndex) {
        this.drawable = gifDrawable;
        this.frameIndex = frameIndex;
    }

    @Override // java.lang.Runnable
    public void run() {
        // invalidateSelf follows the seek so the newly selected frame is actually drawn rather
        // than the old one.
        this.drawable.seekToFrame(this.frameIndex);
        this.drawable.invalidateSelf();
    }
}
