/*
 * Animation listener that finishes the full controller's hide: once the slide-out animation ends
 * it removes the top bar and quality panel from layout, so both stay visible while the animation
 * runs.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

final class ControllerHideListener implements Animation.AnimationListener
{
    private MediaController controller;

    ControllerHideListener(MediaController controller)
    {
        this.controller = controller;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        this.controller.topBar.setVisibility(View.GONE);
        this.controller.qualityPanel.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
    }
}
