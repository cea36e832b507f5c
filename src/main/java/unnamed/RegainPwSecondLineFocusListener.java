/*
 * Second-line counterpart of the divider focus listeners. On focus, the bottom divider takes
 * 2131230728 while the middle and top dividers take 2131230736; losing focus resets only the
 * bottom one.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.RegainPwActivity;

public final class RegainPwSecondLineFocusListener implements View.OnFocusChangeListener {

	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			this.activity.getBottomDivider().setBackgroundResource(2131230728);
			this.activity.getMiddleDivider().setBackgroundResource(2131230736);
			this.activity.getTopDivider().setBackgroundResource(2131230736);
		} else {
			this.activity.getBottomDivider().setBackgroundResource(2131230736);
		} 
	}

	private RegainPwActivity activity;

	public RegainPwSecondLineFocusListener(RegainPwActivity activity) {
		this.activity = activity;
	}
}
