/*
 * Toggles the code field between input types 144 and 129 and swaps the toggle label to match; any
 * other starting type is switched to 144.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.RegainPwActivity;

public final class RegainPwPasswordToggleListener implements View.OnClickListener {

	public final void onClick(View v) {
		// 144: visible password, 129: hidden text password
		if (activity.getCodeEdit().getInputType() == 144) {
			activity.getClearButton().setText(2131099743);
			activity.getCodeEdit().setInputType(129);
		} else {
			activity.getClearButton().setText(2131099744);
			activity.getCodeEdit().setInputType(144);
		} 
		// Puts the cursor back at the end of the text after the input type change.
		activity.getCodeEdit().setSelection(activity.getCodeEdit().getText().length());
	}

	private RegainPwActivity activity;

	public RegainPwPasswordToggleListener(RegainPwActivity activity) {
		this.activity = activity;
	}

}
