/*
 * Animation-end hook for SlideSwitch: it writes the final open state and the next drag origin
 * through SlideSwitch's static accessors.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.telnonor.control.SlideSwitch;

/**
 * When the settle animation ends, stores the chosen state and makes the next drag start from the
 * end the thumb rests at.
 */
public final class SlideAnimatorEndListener extends AnimatorListenerAdapter {
	private SlideSwitch slideSwitch;
	private boolean open;

	public SlideAnimatorEndListener(SlideSwitch slideSwitch, boolean open) {
		this.slideSwitch = slideSwitch;
		this.open = open;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		// Open rests the thumb at the slide end and closed at the slide start; both ends are read
		// when the animation finishes, not when this listener was created.
		if (open) {
			SlideSwitch.setOpen(slideSwitch, true);
			SlideSwitch.setStartX(slideSwitch, SlideSwitch.getSlideEnd(slideSwitch));
		} else {
			SlideSwitch.setOpen(slideSwitch, false);
			SlideSwitch.setStartX(slideSwitch, SlideSwitch.getSlideStart(slideSwitch));
		}
	}
}
