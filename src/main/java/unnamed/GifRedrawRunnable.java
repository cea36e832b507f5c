/*
 * Runnable that only asks the wrapped GifDrawable to invalidate itself, redrawing its current
 * frame without changing playback.
 */
package unnamed;

import pl.droidsonroids.gif.GifDrawable;

public final class GifRedrawRunnable implements Runnable {
    private GifDrawable drawable;

    public GifRedrawRunnable(GifDrawable gifDrawable) {
        this.drawable = gifDrawable;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.drawable.invalidateSelf();
    }
}
