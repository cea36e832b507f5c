/*
 * Switches the three divider backgrounds when the first line's focus changes. On focus, the top
 * divider takes 2131230728 and the other two take 2131230736. Losing focus resets only the top
 * one; the listener of whichever line gains focus next sets the rest.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.RegainPwActivity;

public final class RegainPwFirstLineFocusListener implements View.OnFocusChangeListener {

	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			this.activity.getTopDivider().setBackgroundResource(2131230728);
			this.activity.getBottomDivider().setBackgroundResource(2131230736);
			this.activity.getMiddleDivider().setBackgroundResource(2131230736);
		} else {
			this.activity.getTopDivider().setBackgroundResource(2131230736);
		} 
	}

	private RegainPwActivity activity;

	public RegainPwFirstLineFocusListener(RegainPwActivity activity) {
		this.activity = activity;
	}
}
