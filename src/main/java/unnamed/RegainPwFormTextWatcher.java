/*
 * TextWatcher that re-evaluates the submit button after every edit by calling updateSubmitButton.
 * The before-change and during-change hooks are empty, so only finished edits trigger it.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.telnonor.activity.RegainPwActivity;

public final class RegainPwFormTextWatcher implements TextWatcher {

	public final void afterTextChanged(Editable s) {
		this.activity.updateSubmitButton();
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {}

	private RegainPwActivity activity;

	public RegainPwFormTextWatcher(RegainPwActivity activity) {
		this.activity = activity;
	}
}
