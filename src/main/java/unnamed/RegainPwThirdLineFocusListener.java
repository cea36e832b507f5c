/*
 * Third-line counterpart of the divider focus listeners. On focus, the middle divider takes
 * 2131230728 and the top and bottom dividers take 2131230736; losing focus resets only the middle
 * one.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.RegainPwActivity;

public final class RegainPwThirdLineFocusListener implements View.OnFocusChangeListener {

	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			this.activity.getMiddleDivider().setBackgroundResource(2131230728);
			this.activity.getBottomDivider().setBackgroundResource(2131230736);
			this.activity.getTopDivider().setBackgroundResource(2131230736);
		} else {
			this.activity.getMiddleDivider().setBackgroundResource(2131230736);
		} 
	}

	private RegainPwActivity activity;

	public RegainPwThirdLineFocusListener(RegainPwActivity activity) {
		this.activity = activity;
	}
}
