/*
 * When the register button is clicked, reads the username and password fields and stops if either
 * is empty; otherwise it encrypts the password and passes both values to
 * RegisterElseWayActivity.requestRegister.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.view.View;

import com.telnonor.activity.RegisterElseWayActivity;

public final class ElseWayRegisterListener implements View.OnClickListener {
	private RegisterElseWayActivity activity;
	
	public ElseWayRegisterListener(RegisterElseWayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		String username = RegisterElseWayActivity.getUsernameEdit(activity).getText().toString();
		String password = RegisterElseWayActivity.getPasswordEdit(activity).getText().toString();
		
		// A true result from checkNotEmpty aborts the click. Because || short-circuits, an empty
		// username stops evaluation before the password is checked.
		if (RegisterElseWayActivity.checkNotEmpty(activity, username, R.string.phone_empty) ||
				RegisterElseWayActivity.checkNotEmpty(activity, password, R.string.password_empty)) {
			return;
		}
		
		String encryptPwd =  AppUtils.encryptPassword(password);
		RegisterElseWayActivity.requestRegister(activity, username, encryptPwd);
	}
}
