package unnamed;

import android.view.View;

import com.telnonor.activity.RegainPwActivity;

public final class RegainPwPasswordToggleListener implements View.OnClickListener {

	/**
	 * Any input type other than 144 becomes 144, so a field in another type turns visible on the
	 * first tap.
	 */
	public final void onClick(View v) {
		// 144: visible password, 129: hidden text password
		if (RegainPwActivity.getCodeEdit(activity).getInputType() == 144) {
			RegainPwActivity.getClearButton(activity).setText(2131099743);
			RegainPwActivity.getCodeEdit(activity).setInputType(129);
		} else {
			RegainPwActivity.getClearButton(activity).setText(2131099744);
			RegainPwActivity.getCodeEdit(activity).setInputType(144);
		} 
		// Keeps the cursor at the end of the text after the switch.
		RegainPwActivity.getCodeEdit(activity).setSelection(RegainPwActivity.getCodeEdit(activity).getText().length());
	}

	private RegainPwActivity activity;

	public RegainPwPasswordToggleListener(RegainPwActivity activity) {
		this.activity = activity;
	}

}
