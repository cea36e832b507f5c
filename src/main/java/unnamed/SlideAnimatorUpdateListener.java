/*
 * Per-frame listener that moves the thumb to the animated integer, derives the track alpha from
 * the thumb's position and redraws the switch.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.telnonor.control.SlideSwitch;

/**
 * Moves the thumb of a SlideSwitch with each animation frame; the track alpha follows the thumb
 * the same way as while dragging.
 */
public final class SlideAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	private SlideSwitch slideSwitch;

	public SlideAnimatorUpdateListener(SlideSwitch slideSwitch) {
		this.slideSwitch = slideSwitch;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		// Alpha scales the position the setThumbX call returns against the slide end: with
		// slideEnd 100 and thumbX 40 it is 255*40/100 = 102, so it runs from 0 at the start to 255
		// at the end.
		int thumbX = SlideSwitch.setThumbX(slideSwitch, (Integer) animation.getAnimatedValue());
		SlideSwitch.setTrackAlpha(slideSwitch, (int) (255.0F * thumbX / SlideSwitch.getSlideEnd(slideSwitch)));
		SlideSwitch.redraw(slideSwitch);
	}
}
