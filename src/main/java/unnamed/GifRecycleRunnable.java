/*
 * Runnable that calls recycle on the wrapped GifDrawable when run, releasing the resources the
 * drawable holds.
 */
package unnamed;

import pl.droidsonroids.gif.GifDrawable;

public final class GifRecycleRunnable implements Runnable {
    private GifDrawable drawable;

    public GifRecycleRunnable(GifDrawable gifDrawable) {
        this.drawable = gifDrawable;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.drawable.recycle();
    }
}
