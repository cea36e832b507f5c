/*
 * Runnable that sets the pictures activity's overlay view to GONE when run; it holds the activity
 * directly rather than through a listener.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.PicturesDetailActivity;

public final class PicturesHideViewRunnable implements Runnable {

    public final void run() {
        activity.getOverlayView().setVisibility(View.GONE);
    }

    private PicturesDetailActivity activity;


    public PicturesHideViewRunnable(PicturesDetailActivity activity) {
        this.activity = activity;
    }
}
