/*
 * Watches the phone field: below 11 characters the send-code button gets 2130837771, at 11 or more
 * it gets 2130837663, and then the submit button state is refreshed. Example: 10 digits keep the
 * first background, and the 11th switches to the second. The 11 matches the length check in
 * RegainPwSendCodeClickListener.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.telnonor.activity.RegainPwActivity;

public final class RegainPwPhoneTextWatcher implements TextWatcher {

	public final void afterTextChanged(Editable s) {
		if (s.toString().length() < 11) {
			this.activity.getSendCodeButton().setBackgroundResource(2130837771);
		} else {
			this.activity.getSendCodeButton().setBackgroundResource(2130837663);
		} 
		activity.updateSubmitButton();
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {}

	private RegainPwActivity activity;

	public RegainPwPhoneTextWatcher(RegainPwActivity activity) {
		this.activity = activity;
	}
}
