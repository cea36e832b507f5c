/*
 * Runnable that rewinds the wrapped GifDrawable with reset, then calls invalidateSelf so the
 * restarted animation gets redrawn.
 */
package unnamed;

import pl.droidsonroids.gif.GifDrawable;

public final class GifInvalidateRunnable implements Runnable {
    private GifDrawable drawable;

    public GifInvalidateRunnable(GifDrawable gifDrawable) {
        this.drawable = gifDrawable;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.drawable.reset();
        this.drawable.invalidateSelf();
    }
}
