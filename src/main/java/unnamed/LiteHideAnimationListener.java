package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the top bar once the slide-out ends, so it stays visible while the animation
 * runs.
 */
final class LiteHideAnimationListener implements Animation.AnimationListener
{
    private MediaControllerLite controller;

    LiteHideAnimationListener(MediaControllerLite controller)
    {
        this.controller = controller;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        this.controller.topBar.setVisibility(View.GONE);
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
