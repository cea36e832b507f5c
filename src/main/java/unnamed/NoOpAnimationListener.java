/*
 * An animation listener that reacts to nothing. The grid argument is accepted but not kept.
 */
package unnamed;

import android.view.animation.Animation;

import com.telnonor.control.DraggableGridView;

public final class NoOpAnimationListener implements Animation.AnimationListener {
    public NoOpAnimationListener(DraggableGridView draggableGridView) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
