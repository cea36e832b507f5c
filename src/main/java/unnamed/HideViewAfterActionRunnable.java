/*
 * Runnable passed to the photo view's animateTo; when run, it sets the overlay view to GONE using
 * the activity held by its owner listener.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.PicturesDetailActivity;

final class HideViewAfterActionRunnable implements Runnable {
    public final void run() {
        owner.activity.getOverlayView().setVisibility(View.GONE);
    }
    private AnimatedActionClickListener owner;
    
    HideViewAfterActionRunnable(AnimatedActionClickListener owner) {
        this.owner = owner;
    }
}
