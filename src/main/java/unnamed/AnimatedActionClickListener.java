/*
 * On click, plays the activity's hide animation on the image wrapper and animates the photo view
 * back to the placeholder. It hands that animation a HideViewAfterActionRunnable that hides the
 * overlay.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.PicturesDetailActivity;

public final class AnimatedActionClickListener implements View.OnClickListener {
   public AnimatedActionClickListener(PicturesDetailActivity picturesDetailActivity) {
        this.activity = picturesDetailActivity;
    }

    public final void onClick(View v) {
        activity.getImageWrapper().startAnimation(activity.hideAnimation);
        activity.getPhotoView().animateTo(activity.getPlaceholder(), new
                HideViewAfterActionRunnable(this));
    }

    /**
     * Package-private so HideViewAfterActionRunnable can reach the activity through its owner.
     */
    final PicturesDetailActivity activity;
}
